/*
 * Request converter that sends any value as a UTF-8 plain-text body.
 */
package app.converters;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

public final class StringRequestBodyConverter implements Converter {

    public static final StringRequestBodyConverter INSTANCE = new StringRequestBodyConverter();
    /**
     * The media type is parsed once and shared by every body built here.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public RequestBody convert(Object value) {
        // String.valueOf renders 3.5 as "3.5" and a null value as the text "null".
        return RequestBody.create(MEDIA_TYPE,  String.valueOf(value));
    }
}
