/*
 * Callback that NetTool invokes with the parsed reply.
 */
package com.dradatro.app.advancedA65702.net;

import com.dradatro.app.advancedA65702.bean.BaseEntity;

/** 网络请求结果回调, 在主线程调用; 请求或解析失败时为 null */
public interface NetTaskResultInterface {
	void netTaskResultInterface(BaseEntity myBaseEntity);
}
