/*
 * Empty result type for onInitResult; it carries no data.
 */
package com.u8.sdk;

public class InitResult {
}
