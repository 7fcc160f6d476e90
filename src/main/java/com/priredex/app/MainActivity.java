/*
 * Subclasses Capacitor's BridgeActivity without changes, so Capacitor supplies all activity
 * behavior.
 */
package com.priredex.app;

import com.getcapacitor.BridgeActivity;

/**
 * The body is empty, so there are no overrides or extra setup.
 */
public class MainActivity extends BridgeActivity {}
