/*
 * Stand-in for the app maker's billing library (com.garlatro.billing.core): kinds of product.
 */
package com.garlatro.billing.core;

/**
 * Kind of a product: a subscription or a one-time (managed) product.
 */
public enum ProductType {
	SUBSCRIPTION, MANAGED
}
