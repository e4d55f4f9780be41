package com.dradatro.shopping.interface_back;

import com.dradatro.app.advancedA65702.bean.BaseEntity;

/** 商城请求结果回调, 在主线程调用; 失败时为 null */
public interface HttpResponse {
	void comeback(BaseEntity response);
}
