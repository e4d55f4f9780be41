/*
 * Describes one request: the path appended to the server URL, the form parameters, and the entity
 * class that Gson fills from the reply. Subclasses call put in their constructors, and NetTool
 * reads getPath and getParams, then calls parse on its worker thread.
 */
package com.dradatro.app.advancedA65702.parser;

import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/** 一个接口的请求: 路径, 表单参数, 以及把返回的 json 转成的实体类 */
public class BaseParser {
	private String path;
	private Class<? extends BaseEntity> beanClass;
	/**
	 * LinkedHashMap keeps insertion order, so fields are sent in the order the subclass puts them.
	 * Putting a key again replaces its value.
	 */
	private Map<String, String> params = new LinkedHashMap<String, String>();

	public BaseParser(String path, Class<? extends BaseEntity> beanClass) {
		this.path = path;
		this.beanClass = beanClass;
	}

	/** 空值不发送 */
	protected void put(String key, String value) {
		if (value != null) {
			params.put(key, value);
		}
	}

	public String getPath() {
		return path;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public BaseEntity parse(String json) {
		// Malformed JSON makes Gson throw. NetTool catches this and reports null.
		return new Gson().fromJson(json, beanClass);
	}
}
