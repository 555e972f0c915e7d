package com.velvotix.app.customer.utils;

/**
 * Placeholder type of the SMS verification-code reader the quick-login screen declares a field
 * for; that screen never creates or uses it, so it has no members.
 */
public class SmsUtils {
}
