/*
 * Order list reply from the myorder request, filled by Gson.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA65702.bean.BaseEntity;
import java.util.List;

/** 订单列表 */
public class MyOrderList extends BaseEntity {
	private List<MyOrder> list;

	public List<MyOrder> getList() {
		return list;
	}
}
