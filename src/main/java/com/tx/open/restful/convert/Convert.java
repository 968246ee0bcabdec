/*
 * Contract for converting one entity type T to and from JSON, as either one wrapped item or a
 * plural wrapper.
 */
package com.tx.open.restful.convert;

import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;

public interface Convert<T> {
	public SingluarItem<T> toSingluarItem(String json);

	public PluralItem<T> toPluralItem(String json);

	public String toJson(SingluarItem<T> item);

	public String toJson(PluralItem<T> item);
}
