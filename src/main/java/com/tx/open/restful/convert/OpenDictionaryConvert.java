package com.tx.open.restful.convert;

import com.google.gson.reflect.TypeToken;
import com.tx.open.restful.bean.OpenDictionary;
import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.util.JSONUtils;

import java.lang.reflect.Type;

public class OpenDictionaryConvert implements Convert<OpenDictionary> {

	@Override
	public String toJson(SingluarItem<OpenDictionary> item) {
		Type type = new TypeToken<SingluarItem<OpenDictionary>>() {
		}.getType();
		String json = JSONUtils.toJson(item, type);
		return json;
	}

	@Override
	public String toJson(PluralItem<OpenDictionary> item) {
		Type type = new TypeToken<PluralItem<OpenDictionary>>() {
		}.getType();
		String json = JSONUtils.toJson(item, type);
		return json;
	}

	@Override
	public SingluarItem<OpenDictionary> toSingluarItem(String json) {
		TypeToken<SingluarItem<OpenDictionary>> type = new TypeToken<SingluarItem<OpenDictionary>>() {
		};
		SingluarItem<OpenDictionary> singluarItem = JSONUtils.fromJson(json, type);
		return singluarItem;
	}

	@Override
	public PluralItem<OpenDictionary> toPluralItem(String json) {
		TypeToken<PluralItem<OpenDictionary>> type = new TypeToken<PluralItem<OpenDictionary>>() {
		};
		PluralItem<OpenDictionary> pluralItem = JSONUtils.fromJson(json, type);
		return pluralItem;
	}

}
