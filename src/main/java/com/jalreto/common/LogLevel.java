package com.jalreto.common;

/**
 * Levels of AppUtils.log.
 */
public enum LogLevel {
	DEBUG, ERROR
}
