// Stand-in for the Tuya IoT App SDK's request interface (not served on Maven Central). Java, so
// that callers may read the URL as the property requestURL.
package com.tuya.iotapp.network.request;

public interface IRequest {
    String getRequestURL();
}
