package app.gson.date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

/**
 * Gson adapter factory; kind 1 serves java.util.Date with a DateTypeAdapter and declines any
 * other type, as does every other kind.
 */
public final class AdapterFactory implements TypeAdapterFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (kind == 1 && typeToken.getRawType() == Date.class) {
            return (TypeAdapter<T>) new DateTypeAdapter();
        }
        return null;
    }
}
