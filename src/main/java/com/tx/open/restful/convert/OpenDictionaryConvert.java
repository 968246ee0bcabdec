/*
 * Converts OpenDictionary values between JSON and the single-item and plural-item wrappers. Each
 * method captures the exact wrapper type in a TypeToken and lets JSONUtils do the work, with no
 * shared state.
 */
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
		// Only the Type is passed when writing, while the read methods below pass the token
		// object.
		Type type = new TypeToken<SingluarItem<OpenDictionary>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	@Override
	public String toJson(PluralItem<OpenDictionary> item) {
		Type type = new TypeToken<PluralItem<OpenDictionary>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	@Override
	public SingluarItem<OpenDictionary> toSingluarItem(String json) {
		TypeToken<SingluarItem<OpenDictionary>> type = new TypeToken<SingluarItem<OpenDictionary>>() {
		};
		return JSONUtils.fromJson(json, type);
	}

	@Override
	public PluralItem<OpenDictionary> toPluralItem(String json) {
		// The anonymous subclass preserves PluralItem<OpenDictionary> past erasure.
		TypeToken<PluralItem<OpenDictionary>> type = new TypeToken<PluralItem<OpenDictionary>>() {
		};
		return JSONUtils.fromJson(json, type);
	}

}
