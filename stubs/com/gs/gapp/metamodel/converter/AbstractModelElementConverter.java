// Stand-in for the generator platform's model converter framework: converts one kind of source S to one kind of model element T.
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class AbstractModelElementConverter<S, T extends ModelElementI> {

	private final AbstractConverter modelConverter;
	private final ModelElementConverterBehavior behavior;
	private final Class<?> sourceClass = typeArgument(0);
	private final Class<?> targetClass = typeArgument(1);

	public AbstractModelElementConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		this.modelConverter = modelConverter;
		this.behavior = behavior;
	}

	/**
	 * @return true where the original model element is of the source type S
	 */
	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		return sourceClass.isInstance(originalModelElement);
	}

	/**
	 * @return true where the two-argument check holds and, if a result class is given, it admits the target type T
	 */
	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement,
			Class<? extends ModelElementI> resultClass) {
		return isResponsibleFor(originalModelElement, previousResultingModelElement)
				&& (resultClass == null || resultClass.isAssignableFrom(targetClass));
	}

	protected abstract T onCreateModelElement(S originalModelElement, ModelElementI previousResultingModelElement);

	protected abstract void onConvert(S originalModelElement, T resultingModelElement);

	protected void postProcessElements(S originalModelElement, T resultingModelElement) {
	}

	protected AbstractConverter getModelConverter() {
		return modelConverter;
	}

	ModelElementConverterBehavior getBehavior() {
		return behavior;
	}

	protected void addWarning(String warning) {
		modelConverter.addWarning(warning);
	}

	/**
	 * @return the first result of the converters responsible for the element and the result class, or null
	 */
	protected <R extends ModelElementI> R convertWithOtherConverter(Class<R> resultClass, Object originalModelElement) {
		return convertWithResponsibleConverters(resultClass, originalModelElement).findFirst().orElse(null);
	}

	protected <R extends ModelElementI> Set<R> convertWithOtherConverters(Class<R> resultClass, Object originalModelElement) {
		return convertWithResponsibleConverters(resultClass, originalModelElement).collect(Collectors.toCollection(LinkedHashSet::new));
	}

	private <R extends ModelElementI> Stream<R> convertWithResponsibleConverters(Class<R> resultClass, Object originalModelElement) {
		return modelConverter.getModelElementConverters().stream()
				.filter(converter -> converter.isResponsibleFor(originalModelElement, null, resultClass))
				.map(converter -> resultClass.cast(converter.convert(originalModelElement, null)))
				.filter(Objects::nonNull);
	}

	/**
	 * Converts the element once: later calls get what the cache holds for this converter.
	 */
	@SuppressWarnings("unchecked")
	T convert(Object originalModelElement, ModelElementI previousResultingModelElement) {
		T result = (T) modelConverter.getModelElementCache().get(this, originalModelElement);
		if (result == null) {
			result = onCreateModelElement((S) originalModelElement, previousResultingModelElement);
			if (result != null) {
				modelConverter.getModelElementCache().add(this, originalModelElement, result);
				onConvert((S) originalModelElement, result);
				postProcessElements((S) originalModelElement, result);
			}
		}
		return result;
	}

	/**
	 * @return the class of this converter's type argument S (0) or T (1); a type variable stands for its bound
	 */
	private Class<?> typeArgument(int index) {
		Map<Type, Type> typeArguments = new HashMap<>();
		for (Class<?> type = getClass(); type != AbstractModelElementConverter.class; type = type.getSuperclass()) {
			if (type.getGenericSuperclass() instanceof ParameterizedType superType) {
				TypeVariable<?>[] variables = type.getSuperclass().getTypeParameters();
				for (int i = 0; i < variables.length; i++) {
					typeArguments.put(variables[i], superType.getActualTypeArguments()[i]);
				}
			}
		}
		Type type = AbstractModelElementConverter.class.getTypeParameters()[index];
		while (typeArguments.containsKey(type)) {
			type = typeArguments.get(type);
		}
		return erasure(type);
	}

	private static Class<?> erasure(Type type) {
		if (type instanceof ParameterizedType parameterizedType) {
			return erasure(parameterizedType.getRawType());
		}
		if (type instanceof TypeVariable<?> variable) {
			return erasure(variable.getBounds()[0]);
		}
		return type instanceof Class<?> clazz ? clazz : Object.class;
	}
}
