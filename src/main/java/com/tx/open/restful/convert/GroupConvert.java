/*
 * Serializes and parses Group data in its single-item and plural-item wrappers. Each method builds
 * a type token for the exact wrapper and passes it to JSONUtils, and nothing is stored between
 * calls.
 */
package com.tx.open.restful.convert;

import com.google.gson.reflect.TypeToken;
import com.tx.open.restful.bean.Group;
import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.util.JSONUtils;

import java.lang.reflect.Type;

public class GroupConvert implements Convert<Group> {

	@Override
	public String toJson(SingluarItem<Group> item) {
		Type type = new TypeToken<SingluarItem<Group>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	@Override
	public String toJson(PluralItem<Group> item) {
		// getType() gives JSONUtils the parameterized PluralItem<Group>, so its Group type
		// argument is not lost to erasure.
		Type type = new TypeToken<PluralItem<Group>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	@Override
	public SingluarItem<Group> toSingluarItem(String json) {
		TypeToken<SingluarItem<Group>> type = new TypeToken<SingluarItem<Group>>() {
		};
		return JSONUtils.fromJson(json, type);
	}

	@Override
	public PluralItem<Group> toPluralItem(String json) {
		TypeToken<PluralItem<Group>> type = new TypeToken<PluralItem<Group>>() {
		};
		return JSONUtils.fromJson(json, type);
	}

}
