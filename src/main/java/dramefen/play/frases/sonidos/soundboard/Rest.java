package dramefen.play.frases.sonidos.soundboard;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Keep
public final class Rest {
   public Api api;

   /**
    * Converters are tried in the order added: scalars for String and primitive bodies, then Gson
    * for AppJSONResponse. getApps returns Call, so the RxJava adapter is not used for it. The system
    * property apps.menu.url points the menu at another server.
    */
   public Rest() {
      this.api = new Retrofit.Builder().baseUrl(System.getProperty("apps.menu.url", "https://apps-menu.example/")).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
   }

   public final Call<AppJSONResponse> getApps() {
      return this.api.getApps();
   }
}
