// Stand-in for the generator platform's model converter framework: what each converter made of each source.
package com.gs.gapp.metamodel.basic;

import java.util.HashMap;
import java.util.Map;

public class ModelElementCache {

	private final Map<Object, Map<Object, ModelElementI>> elements = new HashMap<>();

	public ModelElementI get(Object converter, Object originalModelElement) {
		return elements.getOrDefault(converter, Map.of()).get(originalModelElement);
	}

	public void add(Object converter, Object originalModelElement, ModelElementI resultingModelElement) {
		elements.computeIfAbsent(converter, key -> new HashMap<>()).put(originalModelElement, resultingModelElement);
	}
}
