/*
 * Converts a single UserAgent item to and from JSON through JSONUtils using generic type tokens.
 * Both plural methods ignore their argument and return null, so a caller passing a plural wrapper
 * or list JSON gets null back.
 */
package com.tx.open.restful.convert;

import com.google.gson.reflect.TypeToken;
import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.bean.UserAgent;
import com.tx.open.restful.util.JSONUtils;

import java.lang.reflect.Type;

public class UserAgentConvert implements Convert<UserAgent> {

	@Override
	public String toJson(SingluarItem<UserAgent> item) {
		Type type = new TypeToken<SingluarItem<UserAgent>>() {
		}.getType();
		return JSONUtils.toJson(item, type);
	}

	// only single items are converted
	@Override
	public String toJson(PluralItem<UserAgent> item) {
		return null;
	}

	@Override
	public SingluarItem<UserAgent> toSingluarItem(String json) {
		// The token subclass keeps SingluarItem<UserAgent> intact for parsing.
		TypeToken<SingluarItem<UserAgent>> type = new TypeToken<SingluarItem<UserAgent>>() {
		};
		return JSONUtils.fromJson(json, type);
	}

	// only single items are converted
	@Override
	public PluralItem<UserAgent> toPluralItem(String json) {
		return null;
	}

}
