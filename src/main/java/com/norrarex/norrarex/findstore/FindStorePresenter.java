/*
 * Drives a store-finder map screen: it starts location tracking, searches for outlets around the
 * user's first location fix, the map centre or a chosen place, and passes results, empty states
 * and errors to the view. Location tracking runs in a chain: client connection, then a settings
 * check, then a request for location updates, then a first fix that starts a search. Searches
 * reach fetchOutlets directly or through the StoreFinderView default helper; fetchOutlets applies
 * the stored retailer filter, caps the result count and logs analytics only once a menu type is
 * set. Each Rx subscription is bound to the lifecycle stream, and its disposable is added to the
 * base presenter's list.
 */
package com.norrarex.norrarex.findstore;

import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.d.d.api.OutletService;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.retailerspaces.PlacesService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.LocationCapabilities;
import com.norrarex.norrarex.location.LocationTracker;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.OutletExtensions;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

public final class FindStorePresenter extends BasePresenter implements StoreFinderView {

   /**
    * Stream of lifecycle events that every subscription here is bound to through RxUtils, so the
    * subscriptions end with the screen.
    */
   private final Observable<LifecycleEvent> lifecycle;

   private final StoreFinderResultsView view;

   private final OutletService locationRequester;

   private final NetworkGate connectivityService;

   private final AnalyticsTracker analyticsService;

   private final AnalyticsStrings analyticsStrings;

   private final LocationCapabilities locationManagerService;

   private final LocationTracker mapsService;

   private final PlacesService retailerSpaceInteractor;

   private final AppConfigService appConfigService;

   /**
    * Retailer id passed to each outlet search; null means no filter, and showOutletId maps an id
    * of 0 to null.
    */
   private Long retailerFilter;

   /**
    * Null until initLocationTracking builds it; while it is null, checkLocationSettings and
    * requestCurrentLocation do nothing.
    */
   private LocationRequest locationRequest;

   /**
    * Only read as a gate: search results are logged to analytics only when this is non-null.
    */
   private MenuType menuType;
   /**
    * Set when location updates are requested and cleared by the first fix, so only that fix moves
    * the camera and starts a search.
    */
   private boolean awaitingInitialLocation;

   @Inject
   public FindStorePresenter(Observable<LifecycleEvent> lifecycle, StoreFinderResultsView view, OutletService locationRequester, NetworkGate connectivityServiceInterface, AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValue, LocationCapabilities locationManagerServiceInterface, LocationTracker mapsServiceInterface, PlacesService retailerSpaceInteractor, AppConfigService appConfigServiceInterface) {
      super();
      this.lifecycle = lifecycle;
      this.view = view;
      this.locationRequester = locationRequester;
      this.connectivityService = connectivityServiceInterface;
      this.analyticsService = analyticsService;
      this.analyticsStrings = analyticsStringValue;
      this.locationManagerService = locationManagerServiceInterface;
      this.mapsService = mapsServiceInterface;
      this.retailerSpaceInteractor = retailerSpaceInteractor;
      this.appConfigService = appConfigServiceInterface;
   }

   public Observable<LifecycleEvent> getLifecycle() {
      return this.lifecycle;
   }

   public StoreFinderResultsView getView() {
      return this.view;
   }

   /**
    * Shows the first space whose retailer id equals the outlet's retailer id cast to int; if none
    * matches, nothing is shown. For example, with an outlet of retailer 7 and spaces for retailers
    * 3, 7 and 7, the first space for retailer 7 is shown.
    */
   private final void selectMatchingRetailerSpace(List<RetailerSpace> spaces, Outlet outlet) {
      Iterator<RetailerSpace> iterator = spaces.iterator();

      Object candidate;
      while(true) {
         if (iterator.hasNext()) {
            candidate = iterator.next();
            if (((RetailerSpace)candidate).getRetailerId() != (int)outlet.getRetailerId()) {
               continue;
            }
         } else {
            candidate = null;
         }

         RetailerSpace space = (RetailerSpace)candidate;
         if (space != null) {
            this.getView().showRetailerOutlet(space, outlet);
            break;
         }

         break;
      }

   }

   /**
    * Switches on the hash first and confirms with equals, so only the two exact event names map to
    * their own labels; any other string gets the users-location label.
    */
   private final String toAnalyticsSearchType(String searchType) {
      switch(searchType.hashCode()) {
      case -398459938:
         if (searchType.equals("SEARCH_TERM_EVENT")) {
            return this.analyticsStrings.getAnalyticsSearchTerm();
         }
         break;
      case 2067118332:
         if (searchType.equals("MANUAL_SEARCH_EVENT")) {
            return this.analyticsStrings.getAnalyticsManualSearch();
         }
      }

      return this.analyticsStrings.getAnalyticsUsersLocation();
   }

   // The search radius is passed in kilometres.
   private final void searchAtCenter(LatLng position, float[] distance, String searchType) {
      // Sends the user's last known coordinates only when location is enabled and a client exists;
      // each coordinate is null when there is no last location. For example, a 2500 m distance
      // becomes a 2.5 km radius, and the camera is not moved.
      if (this.locationManagerService.isEnabled() && this.mapsService.getApiClient() != null) {
         Location lastLocation = this.mapsService.getLastLocation();
         Double userLongitude = null;
         double radius = distance[0] / 1000;
         double latitude = position.latitude;
         double longitude = position.longitude;
         Double userLatitude;
         if (lastLocation != null) {
            userLatitude = lastLocation.getLatitude();
         } else {
            userLatitude = null;
         }

         if (lastLocation != null) {
            userLongitude = lastLocation.getLongitude();
         }

         this.fetchOutlets(latitude, longitude, radius, false, userLatitude, userLongitude, searchType);
      } else {
         // Without location, the search goes through the default helper with no user coordinates.
         StoreFinderView.DefaultImpls.fetchOutlets(this, position.latitude, position.longitude, distance[0] / 1000, false, (Double)null, (Double)null, searchType, 48, (Object)null);
      }

   }

   /**
    * Subscribes to the connection stream and to location updates before building the request that
    * later steps read.
    */
   private final void initLocationTracking() {
      this.observeLocationSettings();
      this.observeLocationUpdates();
      // Updates every 10 s, at most every 5 s, with high accuracy.
      this.locationRequest = (new LocationRequest()).setInterval(10000L).setFastestInterval(5000L).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
   }

   /**
    * Asks the settings API whether the device meets the request. Any status code other than the
    * two handled below is ignored, and a failure to launch the resolution is logged under this
    * class's name.
    */
   private final void checkLocationSettings() {
      LocationRequest request = this.locationRequest;
      if (request != null) {
         LocationSettingsRequest.Builder builder = (new LocationSettingsRequest.Builder()).addLocationRequest(request);
         LocationServices.SettingsApi.checkLocationSettings(this.mapsService.getApiClient(), builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public final void onResult(LocationSettingsResult locationSettingsResult) {
               Status status = locationSettingsResult.getStatus();
               int statusCode = status.getStatusCode();
               // 0: settings are satisfied, 6: the user has to change them.
               switch(statusCode) {
               case 0:
                  FindStorePresenter.this.requestCurrentLocation();
                  break;
               case 6:
                  try {
                     FindStorePresenter.this.getView().resolveLocationSettings(status);
                  } catch (IntentSender.SendIntentException e) {
                     AnalyticsTracker tracker = FindStorePresenter.this.analyticsService;
                     String name = FindStorePresenter.this.getClass().getName();
                     tracker.logError(e, name);
                  }
               }

            }
         });
      }

   }

   /**
    * Requires both a built request and a connected client. It starts updates and shows the empty
    * state until the first fix arrives.
    */
   private final void requestCurrentLocation() {
      if (this.locationRequest != null && this.mapsService.isConnected()) {
         LocationTracker tracker = this.mapsService;
         LocationRequest request = this.locationRequest;
         if (request != null) {
            tracker.requestLocationUpdates(request);
            this.getView().showEmptyState();
            this.awaitingInitialLocation = true;
         }
      }

   }

   /**
    * Each camera-idle event from the map hides the keyboard; stream errors go to the view's error
    * message.
    */
   private final void observeMapMoves(GoogleMap map) {
      LocationTracker tracker = this.mapsService;
      Observable cameraIdle = RxUtils.bindToLifecycle(tracker.getCameraIdleSubject(map), this.getLifecycle());
      Consumer<Boolean> onIdle = new Consumer<Boolean>() {
         @Override
         public final void accept(Boolean idle) {
            FindStorePresenter.this.getView().hideKeyboard();
         }
      };
      Consumer<Throwable> onError = new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable error) {
            ErrorView errorView = FindStorePresenter.this.getView();
            errorView.displayErrorMessage(error);
         }
      };
      Disposable disposable = cameraIdle.subscribe(onIdle, onError);
      List<Disposable> disposables = this.getDisposables();
      disposables.add(disposable);
   }

   /**
    * Each emission from the connection stream triggers a fresh settings check; connection errors
    * go to the view.
    */
   private final void observeLocationSettings() {
      Observable connection = RxUtils.bindToLifecycle(this.mapsService.connect(), this.getLifecycle());
      Consumer<Boolean> onConnected = new Consumer<Boolean>() {
         @Override
         public final void accept(Boolean connected) {
            FindStorePresenter.this.checkLocationSettings();
         }
      };
      LocationSettingsErrorForwarder errorForwarder = new LocationSettingsErrorForwarder(this.getView());
      Disposable disposable = connection.subscribe(onConnected, new FunctionConsumer(errorForwarder));
      List<Disposable> disposables = this.getDisposables();
      disposables.add(disposable);
   }

   /**
    * Routes each location emission to updatedLocation through a function reference, and errors to
    * the view.
    */
   private final void observeLocationUpdates() {
      Observable locations = RxUtils.bindToLifecycle(this.mapsService.getLocationSubject(), this.getLifecycle());
      LocationUpdateListener listener = new LocationUpdateListener(this);
      FunctionConsumer onLocation = new FunctionConsumer(listener);
      LocationErrorForwarder errorForwarder = new LocationErrorForwarder(this.getView());
      Disposable disposable = locations.subscribe(onLocation, new FunctionConsumer(errorForwarder));
      List<Disposable> disposables = this.getDisposables();
      disposables.add(disposable);
   }

   // Reports whether any outlet is open now and the retailer of the first one.
   private final void trackSearchResults(String searchType, List<Outlet> outlets) {
      AnalyticsTracker tracker = this.analyticsService;
      boolean anyOpen = false;
      Iterable<Outlet> items = outlets;
      boolean found;
      // anyOpen stays false for an empty list; otherwise the loop stops at the first outlet open
      // now.
      if (!(items instanceof Collection) || !((Collection)items).isEmpty()) {
         Iterator<Outlet> iterator = items.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               found = false;
               break;
            }

            if (OutletExtensions.isOpenNow(iterator.next())) {
               found = true;
               break;
            }
         }

         if (found) {
            anyOpen = true;
         }
      }

      // -1 marks an empty result. For example, for a closed outlet of retailer 4 followed by an
      // open one of retailer 9, the event reports open true with retailer 4.
      long retailerId = -1L;
      if (!outlets.isEmpty()) {
         retailerId = kotlin.collections.CollectionsKt.first(outlets).getRetailerId();
      }

      tracker.logMethodEvent(searchType, anyOpen, retailerId);
   }

   // Only the first fix after a location request recentres the map and searches around it.
   private final void updatedLocation(Location location) {
      LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
      if (this.awaitingInitialLocation) {
         this.getView().moveCameraTo(position);
         this.awaitingInitialLocation = false;
         // The first fix searches a 5 km radius around itself, moves the camera and uses the fix
         // as the user position.
         StoreFinderView.DefaultImpls.fetchOutlets(this, location.getLatitude(), location.getLongitude(), 5.0, true, location.getLatitude(), location.getLongitude(), (String)null, 64, (Object)null);
      }
   }

   @Override
   public void setListVisible(boolean visible) {
      // Both states are logged; only the visible state starts location tracking, which adds new
      // subscriptions on each call.
      if (visible) {
         this.analyticsService.logFlagF(true);
         this.initLocationTracking();
      } else {
         this.analyticsService.logFlagF(false);
      }

   }

   /**
    * Acts only when location is permitted, and then stops location updates.
    */
   @Override
   public void requestUserLocation() {
      if (this.locationManagerService.isPermitted()) {
         this.mapsService.stopLocationUpdates();
      }

   }

   @Override
   public void showLocationRequest() {
      this.getView().showLocationError();
      this.analyticsService.logScreenX(this.analyticsStrings.getAnalyticsFindAStore());
      this.getView().showNoResults();
   }

   @Override
   public void displayMap(GoogleMap map) {
      // The search-this-area press is logged before the null check, so it is logged even without a
      // map.
      AnalyticsTracker.Defaults.findStoreButtonPressedEvent(this.analyticsService, this.analyticsStrings.getAnalyticsSearchThisArea(), null, this.analyticsStrings.getAnalyticsFindAStore(), 2, null);
      if (map != null) {
         Projection projection = map.getProjection();
         VisibleRegion region = projection.getVisibleRegion();
         LatLng position = map.getCameraPosition().target;
         // One-element array because distanceBetween writes its result in metres into the first
         // slot.
         float[] distance = new float[]{0.0F};
         // Distance from the middle of the right edge to the centre of the map.
         Location.distanceBetween((region.farRight.latitude + region.nearRight.latitude) / (double)2, (region.farRight.longitude + region.nearRight.longitude) / (double)2, position.latitude, position.longitude, distance);
         // The distance from the centre to the right edge, about half the visible width, becomes
         // the radius; for example, 3000 m searches 3 km around the centre.
         this.searchAtCenter(position, distance, "MANUAL_SEARCH_EVENT");
      }

   }

   @Override
   public void showPlace(final Place place) {
      AnalyticsTracker tracker = this.analyticsService;
      String event = this.analyticsStrings.getAnalyticsFindStoreMatchingLocations();
      // String.valueOf turns a null address into the text "null" for the event.
      String address = place.getAddress();
      tracker.findStoreButtonPressed(event, String.valueOf(address), this.analyticsStrings.getAnalyticsFindStoreFinder());
      // Each branch searches a 5 km radius around the place and does nothing if the place has no
      // coordinates. With location available, the search moves the camera and sends the user's
      // last position; without it, it sends neither. With no network, the search is deferred until
      // the view's animation ends instead of running now.
      if (this.locationManagerService.isEnabled() && this.mapsService.getApiClient() != null) {
         final Location lastLocation = this.mapsService.getLastLocation();
         if (this.connectivityService.isNetworkAvailable()) {
            LatLng latLng = place.getLatLng();
            if (latLng != null) {
               double latitude = latLng.latitude;
               double longitude = latLng.longitude;
               Double userLatitude;
               if (lastLocation != null) {
                  userLatitude = lastLocation.getLatitude();
               } else {
                  userLatitude = null;
               }

               Double userLongitude;
               if (lastLocation != null) {
                  userLongitude = lastLocation.getLongitude();
               } else {
                  userLongitude = null;
               }

               this.fetchOutlets(latitude, longitude, (double)5, true, userLatitude, userLongitude, "SEARCH_TERM_EVENT");
            }
         } else {
            final class SearchAroundPlace extends Lambda implements Function0 {
               SearchAroundPlace() {
                  super(0);
               }

               public final void searchAroundPlace() {
                  LatLng latLng = place.getLatLng();
                  if (latLng != null) {
                     FindStorePresenter presenter = FindStorePresenter.this;
                     double latitude = latLng.latitude;
                     double longitude = latLng.longitude;
                     Location location = lastLocation;
                     Double userLongitude = null;
                     Double userLatitude;
                     if (location != null) {
                        userLatitude = location.getLatitude();
                     } else {
                        userLatitude = null;
                     }

                     location = lastLocation;
                     if (location != null) {
                        userLongitude = location.getLongitude();
                     }

                     presenter.fetchOutlets(latitude, longitude, (double)5, true, userLatitude, userLongitude, "SEARCH_TERM_EVENT");
                  }

               }

               @Override
               public Object invoke() {
                  this.searchAroundPlace();
                  return Unit.INSTANCE;
               }
            }
            this.getView().runAfterAnimation(new SearchAroundPlace());
         }
      } else if (this.connectivityService.isNetworkAvailable()) {
         LatLng latLng = place.getLatLng();
         if (latLng != null) {
            StoreFinderView.DefaultImpls.fetchOutlets(this, latLng.latitude, latLng.longitude, (double)5, false, (Double)null, (Double)null, "SEARCH_TERM_EVENT", 56, (Object)null);
         }
      } else {
         final class SearchWithoutPlace extends Lambda implements Function0 {
            SearchWithoutPlace() {
               super(0);
            }

            public final void searchWithoutPlace() {
               LatLng latLng = place.getLatLng();
               if (latLng != null) {
                  StoreFinderView.DefaultImpls.fetchOutlets(FindStorePresenter.this, latLng.latitude, latLng.longitude, (double)5, false, (Double)null, (Double)null, "SEARCH_TERM_EVENT", 56, (Object)null);
               }

            }

            @Override
            public Object invoke() {
               this.searchWithoutPlace();
               return Unit.INSTANCE;
            }
         }
         this.getView().runAfterAnimation(new SearchWithoutPlace());
      }

   }

   @Override
   public void showOutletId(Long retailerId) {
      // For example, 0 clears the filter, 12 keeps 12, and null stays null.
      this.retailerFilter = retailerId != null && retailerId == 0L ? null : retailerId;
   }

   @Override
   public void showMenu(MenuType menuType) {
      this.menuType = menuType;
   }

   @Override
   public void showOutletDetails(final Outlet outlet) {
      // take(1) uses only the current list of spaces once, and then the subscription completes.
      Observable<List<RetailerSpace>> retailerSpaces = this.retailerSpaceInteractor.getSpacesSubject().take(1L);
      Observable boundSpaces = RxUtils.bindToLifecycle(retailerSpaces, this.getLifecycle());
      Consumer<List<RetailerSpace>> onSpaces = new Consumer<List<RetailerSpace>>() {
         @Override
         public final void accept(List<RetailerSpace> spaces) {
            FindStorePresenter presenter = FindStorePresenter.this;
            presenter.selectMatchingRetailerSpace(spaces, outlet);
         }
      };
      Consumer<Throwable> onError = new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable error) {
            ErrorView errorView = FindStorePresenter.this.getView();
            errorView.displayErrorMessage(error);
         }
      };
      Disposable disposable = boundSpaces.subscribe(onSpaces, onError);
      List<Disposable> disposables = this.getDisposables();
      disposables.add(disposable);
   }

   @Override
   public void setupMap(GoogleMap googleMap) {
      // Zoom is kept between levels 4 and 18.
      googleMap.setMinZoomPreference(4.0F);
      googleMap.setMaxZoomPreference(18.0F);
      // Without permission, the absence is logged and a retry is offered; otherwise tracking
      // starts. Map-move observation and the onPermissionDenied call happen in either case.
      if (!this.locationManagerService.isPermitted()) {
         this.analyticsService.logNoArg();
         this.getView().showRetry();
      } else {
         this.initLocationTracking();
      }

      this.observeMapMoves(googleMap);
      this.getView().onPermissionDenied();
   }

   @Override
   public void fetchOutlets(final double latitude, final double longitude, double radius, final boolean moveCamera, Double userLatitude, Double userLongitude, final String searchType) {
      this.getView().hideSearchAreaButton();
      // The stored retailer filter is applied to every search; progress is shown through the view
      // while the request is bound to the lifecycle.
      Observable outletsRequest = OutletService.OutletDefaults.getOutletsByLocation$default(this.locationRequester, latitude, longitude, userLatitude, userLongitude, radius, null, this.retailerFilter, 32, null);
      Observable boundRequest = RxUtils.bindToLifecycleWithProgress(outletsRequest, this.getLifecycle(), this.getView());
      // Caps how many outlets are shown.
      Function<List<Outlet>, List<Outlet>> limitResults = new Function<List<Outlet>, List<Outlet>>() {
         @Override
         public final List<Outlet> apply(List<Outlet> outlets) {
            int limit;
            if (FindStorePresenter.this.appConfigService.isExtendedOutletListEnabled()) {
               limit = 20;
            } else {
               limit = 10;
            }

            // For example, 15 outlets with the extended list off become the first 10; lists at or
            // under the limit pass through unchanged.
            return outlets.size() > limit ? outlets.subList(0, limit) : outlets;
         }
      };
      Observable limitedRequest = boundRequest.map(limitResults);
      Consumer<List<Outlet>> onOutlets = new Consumer<List<Outlet>>() {
         @Override
         public final void accept(List<Outlet> outlets) {
            if (FindStorePresenter.this.menuType != null) {
               FindStorePresenter presenter = FindStorePresenter.this;
               presenter.trackSearchResults(presenter.toAnalyticsSearchType(searchType), outlets);
            }

            // An empty result centres on the searched point, not on the user's position.
            if (!outlets.isEmpty()) {
               FindStorePresenter.this.getView().showOutlets(outlets, moveCamera);
            } else {
               FindStorePresenter.this.getView().showUserLocation(latitude, longitude);
            }

         }
      };
      SearchErrorForwarder errorForwarder = new SearchErrorForwarder(this.getView());
      Disposable disposable = limitedRequest.subscribe(onOutlets, new FunctionConsumer(errorForwarder));
      List<Disposable> disposables = this.getDisposables();
      disposables.add(disposable);
   }

   /**
    * Function reference to updatedLocation on the given presenter; the untyped invoke casts each
    * value to Location and returns Unit.
    */
   static final class LocationUpdateListener extends FunctionReferenceImpl implements Function1 {
      LocationUpdateListener(FindStorePresenter presenter) {
         super(1, presenter, FindStorePresenter.class, "updatedLocation", "updatedLocation(Landroid/location/Location;)V", 0);
      }

      public final void invoke(Location location) {
         ((FindStorePresenter)this.receiver).updatedLocation(location);
      }

      @Override
      public Object invoke(Object value) {
         this.invoke((Location)value);
         return Unit.INSTANCE;
      }
   }
}
