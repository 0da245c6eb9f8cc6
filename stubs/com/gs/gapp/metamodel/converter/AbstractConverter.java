// Stand-in for the generator platform's model converter framework: a model converter and the host's call that runs it.
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.Model;
import com.gs.gapp.metamodel.basic.ModelElementCache;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterOptions;

public abstract class AbstractConverter {

	private final ModelElementCache modelElementCache;
	private final List<String> warnings = new ArrayList<>();
	private final List<Message> messages = new ArrayList<>();
	private List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> modelElementConverters = new ArrayList<>();
	private Collection<Object> incomingModelElements = new ArrayList<>();
	private ModelConverterOptions options;
	private Model model;

	public AbstractConverter(ModelElementCache modelElementCache) {
		this.modelElementCache = modelElementCache;
	}

	/**
	 * The host's call: normalizes the incoming elements, predefines the model, lets every
	 * responsible converter that is not for indirect conversion only convert each normalized
	 * element and returns the consolidated result.
	 */
	public Set<Object> convert(Collection<?> rawElements, ModelConverterOptions options) {
		this.incomingModelElements = new ArrayList<>(rawElements);
		this.options = options;
		this.modelElementConverters = onGetAllModelElementConverters();

		Set<Object> normalizedElements = onPerformModelNormalization(new ArrayList<>(rawElements));
		Set<Object> resultingElements = new LinkedHashSet<>(onPerformElementPredefinition(normalizedElements));
		for (Object element : normalizedElements) {
			for (AbstractModelElementConverter<?, ?> converter : modelElementConverters) {
				if (converter.getBehavior() != ModelElementConverterBehavior.INDIRECT_CONVERSION_ONLY
						&& converter.isResponsibleFor(element, null, null)) {
					resultingElements.add(converter.convert(element, null));
				}
			}
		}
		resultingElements.remove(null);

		return onPerformModelConsolidation(resultingElements);
	}

	protected Set<Object> onPerformModelNormalization(Collection<Object> rawElements) {
		return new LinkedHashSet<>(rawElements);
	}

	protected Set<ModelElementI> onPerformElementPredefinition(Collection<?> rawElements) {
		this.model = new Model(getClass().getSimpleName());
		Set<ModelElementI> result = new LinkedHashSet<>();
		result.add(model);
		return result;
	}

	protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
		return new ArrayList<>();
	}

	protected Set<Object> onPerformModelConsolidation(Set<?> normalizedElements) {
		return new LinkedHashSet<>(normalizedElements);
	}

	List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> getModelElementConverters() {
		return modelElementConverters;
	}

	ModelElementCache getModelElementCache() {
		return modelElementCache;
	}

	public Model getModel() {
		return model;
	}

	public Collection<Object> getIncomingModelElements() {
		return incomingModelElements;
	}

	public ModelConverterOptions getOptions() {
		return options;
	}

	public void addWarning(String warning) {
		warnings.add(warning);
	}

	public List<String> getWarnings() {
		return warnings;
	}

	public void addMessage(Message message) {
		messages.add(message);
	}

	public List<Message> getMessages() {
		return messages;
	}
}
