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
		String json = JSONUtils.toJson(item, type);
		return json;
	}

	@Override
	public String toJson(PluralItem<Group> item) {
		Type type = new TypeToken<PluralItem<Group>>() {
		}.getType();
		String json = JSONUtils.toJson(item, type);
		return json;
	}

	@Override
	public SingluarItem<Group> toSingluarItem(String json) {
		TypeToken<SingluarItem<Group>> type = new TypeToken<SingluarItem<Group>>() {
		};
		SingluarItem<Group> singluarItem = JSONUtils.fromJson(json, type);
		return singluarItem;
	}

	@Override
	public PluralItem<Group> toPluralItem(String json) {
		TypeToken<PluralItem<Group>> type = new TypeToken<PluralItem<Group>>() {
		};
		PluralItem<Group> pluralItem = JSONUtils.fromJson(json, type);
		return pluralItem;
	}

}
