// Stand-in for the generator platform's model converter framework: a kind of message, and the builder of its messages.
package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.basic.ModelValidatorI.Message;
import com.gs.gapp.metamodel.basic.ModelValidatorI.MessageStatus;

public interface MessageI {

	MessageStatus getStatus();

	String getOrganization();

	String getSection();

	String getId();

	String getProblemDescription();

	String getInstruction();

	default Message.Builder getMessageBuilder() {
		return new Message.Builder(this);
	}
}
