/*
 * Empty result type passed to onInitResult; it carries no data.
 */
package com.evvavio.sdk;

public class InitResult {
}
