/*
 * Stand-in for the ChinaUMS pppay SDK (com.chinaums.pppay.model.PaymentMedia), written from the SDK message
 * classes kept in this tree, which use it only as a field or list element type (no members).
 */
package com.chinaums.pppay.model;

public class PaymentMedia {
}
