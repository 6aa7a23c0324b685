/*
 * Written as soap12:Body, because the RequestEnvelope field carries the namespace.
 */
package com.telvolia.mcsappframework.http.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * SOAP Body：只含一次 Call 操作
 */
@Root(name = "Body")
public class RequestBody {
    @Element(name = "Call")
    public RequestModel Call;
}
