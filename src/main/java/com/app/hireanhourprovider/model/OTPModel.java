package com.app.hireanhourprovider.model;

/**
 * Reply of purchagePackage: whether the payment was recorded, and the server's message.
 */
public class OTPModel extends BasicModel {
}
