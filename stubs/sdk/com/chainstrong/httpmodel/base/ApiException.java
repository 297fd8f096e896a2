// Stand-in for the maker's HTTP library: a failure answered by the server (Result false).
package com.chainstrong.httpmodel.base;

public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
