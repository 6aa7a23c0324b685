/*
 * Root of the outgoing SOAP message. Simple XML writes Envelope with the soap12 prefix and
 * declares xsi and xsd on it.
 */
package com.telvolia.mcsappframework.http.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * SOAP 1.2 请求信封：
 * &lt;soap12:Envelope&gt;&lt;soap12:Body&gt;&lt;Call xmlns="..."&gt;&lt;RequestPackJson&gt;...
 */
@Root(name = "Envelope")
@Namespace(prefix = "soap12", reference = RequestEnvelope.SOAP12)
@NamespaceList({
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema")
})
public class RequestEnvelope {
    public static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";

    // Without this field-level namespace, the Body element would be written without the soap12
    // prefix.
    @Element(name = "Body")
    @Namespace(prefix = "soap12", reference = SOAP12)
    public RequestBody body;
}
