/*
 * Checked exception that RESTfulClient throws for non-2xx HTTP statuses.
 */
package com.tx.open.restful.client;

public class RESTfulClientException extends Exception {

    public RESTfulClientException(String msg) {
        // A status of 500 yields " HTTP ERROR CODE:500", including the leading space.
        super(" HTTP ERROR CODE:" + msg);
    }

}
