/*
 * Empty result type handed to onPayResult; it carries no data.
 */
package com.evvavio.sdk;

public class YHPayResult {
}
