/* Stand-in for the InMobi SDK: not the real service, it only lets this project's code run. */
package com.inmobi.monetization;

public enum IMErrorCode {
    DO_MONETIZE, DO_NOTHING, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
}
