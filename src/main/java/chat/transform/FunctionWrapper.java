package chat.transform;

import com.smart.tools.ai.assistant.helper.ChatApp;
import com.smart.tools.ai.assistant.helper.act.ChatActivity;

import functions.OneArgFunction;

import mapping.Mapper;

import results.ResultSource;

public final class FunctionWrapper implements Mapper {

	public final int kind;
	public final OneArgFunction function;

	public FunctionWrapper(int kind, OneArgFunction function) {
		this.kind = kind;
		this.function = function;
	}

	@Override
	public final ResultSource apply(Object obj) {
		switch (kind) {
			case 0: {
				OneArgFunction tmp0 = function;
				// Kind 0 expects a TransformResult. Any other result type throws
				// ClassCastException.
				return (TransformResult) tmp0.invoke(obj);
			}
			case 1: {
				OneArgFunction tmp02 = function;
				ChatApp chatApp = ChatApp.instance;
				// Kinds other than 0 expect a ResultSource from the function.
				return (ResultSource) tmp02.invoke(obj);
			}
			default: {
				OneArgFunction tmp03 = function;
				int i_2 = ChatActivity.defaultMode;
				return (ResultSource) tmp03.invoke(obj);
			}
		}
	}
}
