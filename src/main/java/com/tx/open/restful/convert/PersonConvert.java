/*
 * Turns Person data into JSON and back, for one wrapped item or a plural wrapper, by describing
 * the exact generic wrapper type to JSONUtils. Instances keep no state.
 */
package com.tx.open.restful.convert;

import com.google.gson.reflect.TypeToken;
import com.tx.open.restful.bean.Person;
import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.util.JSONUtils;

import java.lang.reflect.Type;

public class PersonConvert implements Convert<Person> {

	@Override
	public String toJson(SingluarItem<Person> item) {
		// A class literal such as SingluarItem.class could not carry the Person type argument, so
		// the anonymous TypeToken subclass captures it.
		Type type = new TypeToken<SingluarItem<Person>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	@Override
	public String toJson(PluralItem<Person> item) {
		Type type = new TypeToken<PluralItem<Person>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	@Override
	public SingluarItem<Person> toSingluarItem(String json) {
		TypeToken<SingluarItem<Person>> type = new TypeToken<SingluarItem<Person>>() {
		};
		return JSONUtils.fromJson(json, type);
	}

	@Override
	public PluralItem<Person> toPluralItem(String json) {
		TypeToken<PluralItem<Person>> type = new TypeToken<PluralItem<Person>>() {
		};
		return JSONUtils.fromJson(json, type);
	}

}
