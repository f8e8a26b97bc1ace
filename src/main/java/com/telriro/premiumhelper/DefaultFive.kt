/*
 * Supplier that returns 5 as a Long on every call.
 */
package com.telriro.premiumhelper

private val defaultFive: () -> Long = { 5 }
