/*
 * Maps Message data to and from JSON for one wrapped item or a plural wrapper. Each method builds
 * a fresh generic type token and delegates to JSONUtils, and the class is stateless.
 */
package com.tx.open.restful.convert;

import com.google.gson.reflect.TypeToken;
import com.tx.open.restful.bean.Message;
import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.util.JSONUtils;

import java.lang.reflect.Type;

public class MessageConvert implements Convert<Message> {

	@Override
	public String toJson(SingluarItem<Message> item) {
		Type type = new TypeToken<SingluarItem<Message>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	@Override
	public String toJson(PluralItem<Message> item) {
		Type type = new TypeToken<PluralItem<Message>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	@Override
	public SingluarItem<Message> toSingluarItem(String json) {
		// Deserialization hands over the whole TypeToken, whose anonymous subclass records
		// SingluarItem<Message> with its type argument intact.
		TypeToken<SingluarItem<Message>> type = new TypeToken<SingluarItem<Message>>() {
		};
		return JSONUtils.fromJson(json, type);
	}

	@Override
	public PluralItem<Message> toPluralItem(String json) {
		TypeToken<PluralItem<Message>> type = new TypeToken<PluralItem<Message>>() {
		};
		return JSONUtils.fromJson(json, type);
	}
}
