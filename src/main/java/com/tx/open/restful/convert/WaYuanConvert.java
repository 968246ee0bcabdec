/*
 * Converts a single OpenWaYuan item to and from JSON by passing a captured generic type to
 * JSONUtils. Both plural methods return null without reading their input.
 */
package com.tx.open.restful.convert;

import com.google.gson.reflect.TypeToken;
import com.tx.open.restful.bean.OpenWaYuan;
import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.util.JSONUtils;

import java.lang.reflect.Type;

public class WaYuanConvert implements Convert<OpenWaYuan> {

	@Override
	public String toJson(SingluarItem<OpenWaYuan> item) {
		// getType() yields the parameterized SingluarItem<OpenWaYuan>, keeping the type argument
		// that erasure would drop.
		Type type = new TypeToken<SingluarItem<OpenWaYuan>>(){}.getType();
		return JSONUtils.toJson(item, type);
	}

	// only single items are converted
	@Override
	public String toJson(PluralItem<OpenWaYuan> item) {
		return null;
	}

	@Override
	public SingluarItem<OpenWaYuan> toSingluarItem(String json) {
		TypeToken<SingluarItem<OpenWaYuan>> type = new TypeToken<SingluarItem<OpenWaYuan>>(){};
		return JSONUtils.fromJson(json, type);
	}

	// only single items are converted
	@Override
	public PluralItem<OpenWaYuan> toPluralItem(String json) {
		return null;
	}
}
