/*
 * Backs the discover repository with a Room database that is opened on first use through a lazy
 * holder. Each read and save is routed to the place or retailer DAO. The save methods wrap their
 * input in a record stamped with the current date before inserting it. Every method returns null
 * instead of a reactive type when the database or its DAO is null, so callers must check before
 * subscribing.
 */
package com.norrarex.norrarex.location;

import android.content.Context;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.database.discoverDatabase.DiscoverRoomDatabase;
import com.norrarex.lib.io.database.discoverDatabase.PlaceDiscoverDao;
import com.norrarex.lib.io.database.discoverDatabase.RetailerDiscoverDao;
import com.norrarex.lib.io.model.yoyo.PlaceDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class DiscoverStore implements DiscoverRepository {
  private final Context context;

  /**
   * Kotlin's default lazy is synchronized, so the database is built once, on the first getDatabase
   * call, even across threads.
   */
  private final Lazy databaseLazy = LazyKt.lazy(new Function0<DiscoverRoomDatabase>() {
        @Override
        public final DiscoverRoomDatabase invoke() {
          return DiscoverRoomDatabase.Companion.getDatabase(getContext());
        }
      });

  @Inject
  public DiscoverStore(Context context) {
    this.context = context;
  }

  public final Context getContext() {
    return this.context;
  }

  @Override
  public io.reactivex.Single<List<RetailerDiscover>> getRetailerDiscovers() {
    RetailerDiscoverDao dao;
    DiscoverRoomDatabase database = this.getDatabase();
    return (database != null && (dao = database.retailerDiscoverDao()) != null) ? dao.getAll() : null;
  }

  @Override
  public io.reactivex.Completable savePlaceDiscover(Place place, AutocompletePrediction placePrediction) {
    DiscoverRoomDatabase database = this.getDatabase();
    PlaceDiscoverDao dao;
    if (database != null && (dao = database.placeDiscoverDao()) != null) {
      // The Date is taken when this method is called, not when the returned Completable is
      // subscribed.
      PlaceDiscover placeDiscover = new PlaceDiscover(place, placePrediction, new Date());
      return dao.insert(placeDiscover);
    } else {
      return null;
    }
  }

  @Override
  public io.reactivex.Single<List<PlaceDiscover>> getPlaceDiscovers() {
    PlaceDiscoverDao dao;
    DiscoverRoomDatabase database = this.getDatabase();
    return (database != null && (dao = database.placeDiscoverDao()) != null) ? dao.getAll() : null;
  }

  @Override
  public io.reactivex.Completable saveRetailerDiscover(RetailerSpace retailer) {
    DiscoverRoomDatabase database = this.getDatabase();
    RetailerDiscoverDao dao;
    if (database != null && (dao = database.retailerDiscoverDao()) != null) {
      RetailerDiscover retailerDiscover = new RetailerDiscover(retailer, new Date());
      return dao.insert(retailerDiscover);
    } else {
      return null;
    }
  }

  private final DiscoverRoomDatabase getDatabase() {
    // Runs the lazy initializer on first access and returns the same instance afterwards.
    return (DiscoverRoomDatabase) this.databaseLazy.getValue();
  }
}
