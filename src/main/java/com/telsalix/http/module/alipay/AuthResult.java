package com.telsalix.http.module.alipay;

import java.util.Map;

/**
 * The map the Alipay authorisation answers with: resultStatus ("9000" = done) and a result text
 * "k=v&k=v..." whose result_code ("200" = granted) is read; removeBrackets drops quotes around values.
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (result == null) {
            return;
        }
        // Pairs without result_code= are skipped, and the last match wins. resultCode stays null
        // when there is none.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets) {
                    // This strips leading quotes or braces and trailing quotes or braces. For
                    // example, "200"} becomes 200.
                    resultCode = resultCode.replaceAll("^[\"{]+|[\"}]+$", "");
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
