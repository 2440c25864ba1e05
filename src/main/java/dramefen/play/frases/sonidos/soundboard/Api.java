/*
 * Declares one Retrofit GET call that fetches the sound menu as an AppJSONResponse.
 */
package dramefen.play.frases.sonidos.soundboard;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Api {
    @GET("/menu/dramefen-sonidos/")
    Call<AppJSONResponse> getApps();
}
