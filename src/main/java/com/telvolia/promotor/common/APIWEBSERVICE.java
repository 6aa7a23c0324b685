/*
 * Holds the remote service base address, which can be reassigned, and a fixed namespace string.
 */
package com.telvolia.promotor.common;

public class APIWEBSERVICE
{
    public static String REMOTE_MCSWSIAPI = "https://sfa.customer.example/pbmif/";
    public static final String REMOTE_NAMESPACE = "http://mmp.vendor.example/DataInterface/";
}
