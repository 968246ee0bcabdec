/*
 * Translates Activity data between JSON strings and the single-item and plural-item wrappers,
 * handing each direction to JSONUtils. It holds no state, so calls can come in any order.
 */
package com.tx.open.restful.convert;

import com.google.gson.reflect.TypeToken;
import com.tx.open.restful.bean.Activity;
import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.util.JSONUtils;

import java.lang.reflect.Type;

public class ActivityConvert implements Convert<Activity> {

	@Override
	public String toJson(SingluarItem<Activity> item) {
		// The empty braces make an anonymous subclass, so the full type SingluarItem<Activity>
		// survives at runtime instead of being erased to a raw class.
		Type type = new TypeToken<SingluarItem<Activity>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	@Override
	public String toJson(PluralItem<Activity> item) {
		Type type = new TypeToken<PluralItem<Activity>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	@Override
	public SingluarItem<Activity> toSingluarItem(String json) {
		// Reading passes the TypeToken object itself rather than its Type, unlike the writing
		// methods.
		TypeToken<SingluarItem<Activity>> type = new TypeToken<SingluarItem<Activity>>() {
		};
		return JSONUtils.fromJson(json, type);
	}

	@Override
	public PluralItem<Activity> toPluralItem(String json) {
		TypeToken<PluralItem<Activity>> type = new TypeToken<PluralItem<Activity>>() {
		};
		return JSONUtils.fromJson(json, type);
	}
}
