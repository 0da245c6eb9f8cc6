// Stand-in for the generator platform's model converter framework: messages about a model.
package com.gs.gapp.metamodel.basic;

public interface ModelValidatorI {

	enum MessageStatus {
		ERROR,
		WARNING,
		INFO
	}

	class Message {

		private final MessageI messageType;
		private final ModelElementI modelElement;
		private final Object[] parameters;

		private Message(MessageI messageType, ModelElementI modelElement, Object[] parameters) {
			this.messageType = messageType;
			this.modelElement = modelElement;
			this.parameters = parameters;
		}

		public ModelElementI getModelElement() {
			return modelElement;
		}

		/**
		 * @return the problem description with its parameters filled in
		 */
		public String getMessage() {
			return String.format(messageType.getProblemDescription(), parameters);
		}

		public static class Builder {

			private final MessageI messageType;
			private ModelElementI modelElement;
			private Object[] parameters = {};

			Builder(MessageI messageType) {
				this.messageType = messageType;
			}

			public Builder modelElement(ModelElementI modelElement) {
				this.modelElement = modelElement;
				return this;
			}

			public Builder parameters(Object... parameters) {
				this.parameters = parameters;
				return this;
			}

			public Message build() {
				return new Message(messageType, modelElement, parameters);
			}
		}
	}
}
