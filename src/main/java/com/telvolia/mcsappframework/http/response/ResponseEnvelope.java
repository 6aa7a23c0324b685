/*
 * Unknown elements are ignored. A missing Body leaves body null, so readers must null-check each
 * level down to result.
 */
package com.telvolia.mcsappframework.http.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * SOAP 1.2 响应信封，只取 Body/CallResponse/CallResult
 */
@Root(name = "Envelope", strict = false)
public class ResponseEnvelope {
    @Element(name = "Body", required = false)
    public ResponseBody body;
}
