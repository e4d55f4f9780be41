/*
 * Common base type that NetTool, BaseParser and the callbacks pass around for every parsed server
 * reply.
 */
package com.dradatro.app.advancedA65702.bean;

import java.io.Serializable;

/** 所有服务器返回实体的基类 */
public class BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
}
