/*
 * Response converter that reads the body as text and parses it as a Double.
 */
package app.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class DoubleResponseConverter implements Converter {

    public static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

    public Double parseDouble(ResponseBody responseBody) throws IOException {
        // Double.valueOf trims whitespace and accepts "NaN" or "Infinity"; text like "1,5" throws
        // NumberFormatException.
        return Double.valueOf(responseBody.string());
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseDouble((ResponseBody) value);
    }
}
