/*
 * One class handles billing results, choosing its behaviour by `kind`. Wiring kinds (0, 7, 9, 10, 11, 12)
 * fill a listeners object's onSuccess and onError with new BillingCallbacks (kind 12's onSuccess is a
 * TaskDispatcher, case 14) that share the same ResultCallback, so a single caller gets the result.
 * Success kinds turn records into a list of maps, or into a two-entry map, and pass it to success.
 * Failure kinds call error with a fixed code and the throwable's text. Every branch returns
 * Unit.INSTANCE as the Consumer result.
 */
package app.billing;

import callbacks.Consumer;

import collections.CollectionUtils;
import collections.Maps;

import listeners.ConnectedEvent;
import listeners.ProductListeners;
import listeners.PurchaseListeners;
import listeners.TaskEvent;

import models.PurchaseRecord;
import models.SkuRecord;
import models.TrialInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import results.ResultCallback;

import kotlin.Unit;

import tuples.KeyValue;

import plugin.bridge.TaskDispatcher;

import mappers.BillingMappers;

public final class BillingCallbacks implements Consumer {
	/**
	 * Chooses the branch in accept. Any value without its own case, such as 16, reaches the
	 * default branch and reports QUERY_GET_SUBSCRIPTION_SKU_DETAILS_FAILED.
	 */
	public final int kind;
	/**
	 * Wiring branches pass this same reference to the instances they create, so nested listeners
	 * report to the original caller.
	 */
	public final ResultCallback callback;

	public BillingCallbacks(ResultCallback callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final Object accept(Object t) {
		switch (kind) {
			case 0 -> {
				ProductListeners p = (ProductListeners) t;
				// Kind 16 has no case of its own and runs the default branch, which makes it the
				// subscription SKU details failure handler.
				p.onSuccess = new BillingCallbacks(callback, 15);
				p.onError = new BillingCallbacks(callback, 16);
				return Unit.INSTANCE;
			}
			case 1 -> {
				@SuppressWarnings("unchecked")
				List<PurchaseRecord> l = (List<PurchaseRecord>) t;
				// Each record becomes one map, in input order. An empty list still calls success,
				// with an empty list.
				List<Object> newList = new ArrayList<>(CollectionUtils.sizeHint(l));
				for (PurchaseRecord item : l) {
					newList.add(BillingMappers.purchaseToMap(item));
				}
				callback.success(newList);
				return Unit.INSTANCE;
			}
			case 2 -> {
				Throwable error = (Throwable) t;
				// Details hold the throwable's toString, which is its class name plus message. The
				// third error argument is always null.
				String details = error.toString();
				callback.error("QUERY_PURCHASED_PRODUCT_FAILED", details, null);
				return Unit.INSTANCE;
			}
			case 3 -> {
				KeyValue[] result = new KeyValue[2];
				TrialInfo status = (TrialInfo) t;
				// The result map has exactly these two keys, copied straight from the TrialInfo
				// fields.
				result[0] = new KeyValue("isAvailable", status.isAvailable);
				result[1] = new KeyValue("trialPeriodDays", status.trialPeriodDays);
				HashMap map = Maps.hashMapOf(result);
				callback.success(map);
				return Unit.INSTANCE;
			}
			case 4 -> {
				Throwable error = (Throwable) t;
				String details = error.toString();
				callback.error("CHECK_TRIAL_FAILED", details, null);
				return Unit.INSTANCE;
			}
			case 5 -> {
				Throwable error = (Throwable) t;
				String details = error.toString();
				callback.error("CONSUME_FAILED", details, null);
				return Unit.INSTANCE;
			}
			case 6 -> {
				@SuppressWarnings("unchecked")
				List<SkuRecord> l = (List<SkuRecord>) t;
				List<Object> newList = new ArrayList<>(CollectionUtils.sizeHint(l));
				for (SkuRecord item : l) {
					newList.add(BillingMappers.skuToMap(item));
				}
				callback.success(newList);
				return Unit.INSTANCE;
			}
			case 7 -> {
				PurchaseListeners p = (PurchaseListeners) t;
				// Purchased products go to kind 1 on success and kind 2 on failure. Kind 11
				// handles subscribed products instead, through kinds 13 and 14.
				p.onSuccess = new BillingCallbacks(callback, 1);
				p.onError = new BillingCallbacks(callback, 2);
				return Unit.INSTANCE;
			}
			case 8 -> {
				Throwable error = (Throwable) t;
				String details = error.toString();
				callback.error("QUERY_GET_IN_APP_SKU_DETAILS_FAILED", details, null);
				return Unit.INSTANCE;
			}
			case 9 -> {
				ConnectedEvent event = (ConnectedEvent) t;
				// The trial result goes to kind 3 on success and kind 4 on failure.
				event.onSuccess = new BillingCallbacks(callback, 3);
				event.onError = new BillingCallbacks(callback, 4);
				return Unit.INSTANCE;
			}
			case 10 -> {
				ProductListeners p = (ProductListeners) t;
				// In-app SKU details go to kind 6 on success and kind 8 on failure. Kind 0 does
				// the same for subscriptions through kinds 15 and 16.
				p.onSuccess = new BillingCallbacks(callback, 6);
				p.onError = new BillingCallbacks(callback, 8);
				return Unit.INSTANCE;
			}
			case 11 -> {
				PurchaseListeners p = (PurchaseListeners) t;
				p.onSuccess = new BillingCallbacks(callback, 13);
				p.onError = new BillingCallbacks(callback, 14);
				return Unit.INSTANCE;
			}
			case 12 -> {
				TaskEvent event = (TaskEvent) t;
				// A done consume goes to TaskDispatcher case 14, a failed one to kind 5.
				event.onSuccess = new TaskDispatcher(callback, 14);
				event.onError = new BillingCallbacks(callback, 5);
				return Unit.INSTANCE;
			}
			case 13 -> {
				@SuppressWarnings("unchecked")
				List<PurchaseRecord> l = (List<PurchaseRecord>) t;
				// Maps records the same way as kind 1. Only the error handler paired with it in
				// kind 11, which reports QUERY_SUBSCRIBED_PRODUCT_FAILED, differs.
				List<Object> newList = new ArrayList<>(CollectionUtils.sizeHint(l));
				for (PurchaseRecord item : l) {
					newList.add(BillingMappers.purchaseToMap(item));
				}
				callback.success(newList);
				return Unit.INSTANCE;
			}
			case 14 -> {
				Throwable error = (Throwable) t;
				String details = error.toString();
				callback.error("QUERY_SUBSCRIBED_PRODUCT_FAILED", details, null);
				return Unit.INSTANCE;
			}
			case 15 -> {
				@SuppressWarnings("unchecked")
				List<SkuRecord> l = (List<SkuRecord>) t;
				List<Object> newList = new ArrayList<>(CollectionUtils.sizeHint(l));
				for (SkuRecord item : l) {
					newList.add(BillingMappers.skuToMap(item));
				}
				callback.success(newList);
				return Unit.INSTANCE;
			}
			default -> {
				Throwable error = (Throwable) t;
				String details = error.toString();
				callback.error("QUERY_GET_SUBSCRIPTION_SKU_DETAILS_FAILED", details, null);
				return Unit.INSTANCE;
			}
		}
	}
}
