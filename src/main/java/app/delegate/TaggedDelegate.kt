/*
 * Lets one object act as many unrelated callbacks and builders: every method casts target to the
 * type it needs and forwards to it, and a few methods also branch on kind. The constructor used
 * fixes the pair: the list constructor gives kind 3, the Context one kind 9, the ClipData one kind
 * 10, and the Int one builds target from the kind alone. A caller must pair each kind with a
 * matching target, because a wrong cast throws ClassCastException on first use. onMapLoaded
 * creates a kind-17 TaggedDelegate around itself, and that instance later handles map taps by
 * reaching back through this target. The companion also holds two pure helpers that read camera
 * tags and speed limits.
 */
package app.delegate

import binder.BinderProxyBase
import app.ads.RouteProvider

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.media.MediaCodec
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.widget.Toast

import com.android.billingclient.api.Purchase
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity
import com.demo.carhudspeedometer.activity.CalculateAreaActivity
import com.demo.carhudspeedometer.activity.DigitalMainActivity
import com.demo.carhudspeedometer.activity.EventChartActivity
import com.demo.carhudspeedometer.activity.FindDistanceActivity
import com.demo.carhudspeedometer.activity.LocationActivity
import com.demo.carhudspeedometer.activity.SpeedTextActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.firebase.analytics.FirebaseAnalytics

import app.callbacks.LocationSuccessListener as MapListenerAdapter
import app.callbacks.MapReadyHandler
import app.callbacks.MultiTargetCallback
import app.callbacks.RecordActionRunnable

import ack.AcknowledgeParams
import app.adapter.DelegatingAdapter
import audio.AudioRenderer
import audio.DispatchTask
import billing.BillingOutcome
import billing.BillingSetupListener
import billing.PurchaseQueryListener
import billing.PurchaseUpdateListener
import billing.QueryParamsBuilder
import cache.EntryCache
import cancel.CancelCallback
import cancel.CancelCallbackProxy
import common.MetadataEntry
import common.MimeTypeUtil
import common.TrackFormat
import compat.ActionCallback
import compat.ContentInfoHelper
import content.ContentBuilder
import content.ContentPayload
import crashshield.CrashGuard
import credentials.CredentialService
import encoder.MediaEncoder
import errors.RemoteCallException
import factory.ApplicationInstance
import factory.Defaults
import factory.Guards
import factory.InstanceFactory
import factory.ModuleInstance
import fused.LocationClient
import futures.ResultCallback
import gmsapi.ApiOptionsDefaults
import gmsapi.ClientSettings
import holder.ApplicationHolder
import image.ImageSupport
import inject.ContextModule
import inject.ValueProvider
import app.maps.ActionDelegate as TaggedListener
import lists.ListUtils
import location.LocationApis
import mapcallbacks.CameraIdleListener
import mapcallbacks.LatLngSelectionListener
import mapcallbacks.ListenerStub
import mapcallbacks.MapLoadedListener
import mapinternal.MapDelegateProxy
import markers.CarMarkerOptions
import markers.MapMarker
import muxer.TrackToken
import parcels.ParcelHelper
import pool.ObjectPool
import renderer.RendererSupport
import sink.SinkErrorListener
import support.CompatUtils
import transformer.MuxerException
import transformer.SampleMuxer
import util.AppConfig
import util.Assertions
import util.HandlerWrapper
import writer.WriteRequestListener

import java.nio.ByteBuffer
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Locale

import org.json.JSONObject

/**
 * target is typed Any?, so nothing checks the pairing when an instance is built; each interface
 * method fails with ClassCastException if target is not the type it casts to.
 */
class TaggedDelegate(@JvmField val target: Any?, @JvmField val kind: Int) : SampleMuxer, ResultCallback, InstanceFactory,
   ValueProvider, ContentBuilder, OnTokenCanceledListener, SinkErrorListener, PurchaseQueryListener,
   LatLngSelectionListener, MapLoadedListener, PurchaseUpdateListener, CameraIdleListener, BillingSetupListener,
   WriteRequestListener, ImageSupport {
   /** The same object as [target]; MultiTargetCallback reads it under this name. */
   @JvmField val delegate: Any? = target

   /**
    * The first list must actually be an AbstractCollection, otherwise the cast throws before the
    * object exists; the kind is always 3.
    */
   constructor(list:List<*>,secondList:List<*>):this(list as AbstractCollection<*>,3)
   constructor(kind:Int):this(createTarget(kind),kind)
   /** The HTTP client of the speed-camera requests (kind 23), made on first use. */
   val client: app.http.HttpClient by lazy { app.http.HttpClient() }
   constructor(context:Context) : this(com.facebook.appevents.l(context,null),9)
   /**
    * Kind 10: target is the builder from ContentInfoHelper.newBuilder, which setExtras,
    * setLinkUri, setFlags and build all cast to ContentInfo.Builder.
    */
   constructor(data:ClipData,source:Int):this(ContentInfoHelper.newBuilder(data,source),10)
   companion object{
      // Targets for the kinds that are created from the kind alone
      private fun createTarget(kind:Int):Any?=when(kind){
         27->ObjectPool(16)
         13-> com.facebook.appevents.m(8)
         23->EntryCache()
         else-> {
            val sharedPreferences:SharedPreferences=com.facebook.k_2.a().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences",Context.MODE_PRIVATE)
            sharedPreferences
         }
      }
      // Maps the highway and enforcement tags of a node to a camera type
      @JvmStatic
      fun classifyCamera(obj:JSONObject): String {
         // Both tags default to "", so a missing tag never matches any literal below.
         val optString=obj.optString("highway","");val optString2=obj.optString("enforcement","")
         // A highway of "speed_camera" always gives SPEED_CAMERA. Otherwise enforcement
         // "average_speed" gives AVERAGE_SPEED_ZONE, and "traffic_signals", "redlight" or
         // "red_light" give RED_LIGHT_CAMERA. Any other value, including "", falls through to
         // SPEED_CAMERA.
         return if("speed_camera"!=optString&&"average_speed"==optString2){"AVERAGE_SPEED_ZONE"} else if("speed_camera"!=optString&&"maxspeed"!=optString2&&("traffic_signals"==optString2||"redlight"==optString2||"red_light"==optString2)){"RED_LIGHT_CAMERA"}else{"SPEED_CAMERA"}
      }
      // Parses values such as "50 km/h" or "50;30"; -1 when missing or not a number
      @JvmStatic
      fun parseSpeedLimit(s:String?):Int= try{
         // Only text before the first ';' counts, and a "km/h" or "kph" suffix is removed first.
         // "60 kph" gives 60. "30 mph" keeps "mph", so toInt throws and the catch returns -1. A
         // null input fails at s!! and also ends as -1.
         s!!.trim().replace("km/h","").replace("kph","").run {
            trim().let { st-> (if (";" in st) st.substring(0, st.indexOf(";")).trim() else st).toInt() }
         }
      }catch(e:Throwable){-1}
   }
   /**
    * The four SampleMuxer methods (addTrack, writeSampleData, addMetadataEntry, close) only
    * forward to the NavigationController target, and any MuxerException from it reaches the caller
    * unchanged.
    */
   @Throws(MuxerException::class)
   override fun addTrack(format:TrackFormat):TrackToken=(target as NavigationController).addTrack(format)
   override fun setExtras(bundle:Bundle)= ContentInfoHelper.setExtras((target as ContentInfo.Builder),bundle)
   /**
    * The built ContentInfo is wrapped in a DelegatingAdapter before going into the ContentPayload,
    * so callers never receive the platform type directly.
    */
   override fun build():ContentPayload=ContentPayload(DelegatingAdapter((target as ContentInfo.Builder).build()))
   override fun setLinkUri(uri:Uri)= ContentInfoHelper.setLinkUri((target as ContentInfo.Builder),uri)
   @Throws(MuxerException::class)
   override fun close()=(target as NavigationController).close()
   override fun addMetadataEntry(entry:MetadataEntry)=(target as NavigationController).addMetadataEntry(entry)
   /**
    * The kind-17 instance registered at onMapLoaded handles taps. Its target is the kind-18
    * TaggedDelegate, whose own target is the MapReadyHandler of a CalculateAreaActivity.
    */
   override fun onLatLngSelected(position:LatLng?){
      val outer=target as TaggedDelegate
      val activity=(outer.target as MapReadyHandler).activity as CalculateAreaActivity
      val handler=outer.target as MapReadyHandler
      // isRunning decides what a tap means: false adds a polygon vertex, true only ends the
      // current marker selection.
      if(!activity.isRunning){
         // A tap before the map delegate exists, or one without a position, does nothing.
         val map=activity.mapDelegate?:return;if(position==null)return
         val options=CarMarkerOptions();options.position=position
         // The marker's tag stores its LatLng, so the marker carries its own coordinates.
         val marker:MapMarker=map.addMarker(options);marker.setTag(position)
         // On the very first marker, polygonIds is empty, so fresh lists are made: points holds
         // markers and pendingPoints holds positions. Both are keyed by this marker's key in
         // polygonIds and polygonPoints, and that key becomes title, which names the current
         // polygon.
         if((handler.activity as CalculateAreaActivity).polygonIds.size==0){(handler.activity as CalculateAreaActivity).polygonIds[marker.markerKey()]=ArrayList<Any?>();(handler.activity as CalculateAreaActivity).points= ArrayList<Any?>();(handler.activity as CalculateAreaActivity).pendingPoints= ArrayList<Any?>();(handler.activity as CalculateAreaActivity).polygonIds[marker.markerKey()]=(handler.activity as CalculateAreaActivity).points;(handler.activity as CalculateAreaActivity).polygonPoints[marker.markerKey()]=(handler.activity as CalculateAreaActivity).pendingPoints;(handler.activity as CalculateAreaActivity).title= marker.markerKey()}
         // onMapLoaded (kind 18) sets loaded. The first tap after that starts a new polygon the
         // same way and clears the flag, so later taps add to that polygon.
         val areaActivity=handler.activity as CalculateAreaActivity;if(areaActivity.loaded){areaActivity.loaded=false;areaActivity.points= ArrayList<Any?>();(handler.activity as CalculateAreaActivity).pendingPoints= ArrayList<Any?>();(handler.activity as CalculateAreaActivity).polygonIds[marker.markerKey()]=(handler.activity as CalculateAreaActivity).points;(handler.activity as CalculateAreaActivity).polygonPoints[marker.markerKey()]=(handler.activity as CalculateAreaActivity).pendingPoints;(handler.activity as CalculateAreaActivity).title=marker.markerKey()}
         (handler.activity as CalculateAreaActivity).points.add(marker)
         (handler.activity as CalculateAreaActivity).pendingPoints.add(position)
         (handler.activity as CalculateAreaActivity).markerIds[marker.markerKey()]=(handler.activity as CalculateAreaActivity).title
         // markerIds has just linked this marker to its polygon title. The current polygon is then
         // redrawn from every position so far; after three taps, pendingPoints holds three
         // LatLngs.
         val current=handler.activity as CalculateAreaActivity;current.updatePolygon(current.title,current.pendingPoints)
      }else{
         // If setIcon throws, the catch returns, but the finally block still clears the selection
         // on both the map and the activity.
         activity.isRunning=false;activity.selectedMarker?.let{selected->try{selected.setIcon(CompatUtils.defaultMarker(0.0f))}catch(e:Exception){return}finally{(handler.activity as CalculateAreaActivity).mapDelegate.setSelectedMarker(null);(handler.activity as CalculateAreaActivity).selectedMarker=null}}
      }
   }
   override fun onMapLoaded(){
      // Kind picks the activity: 18 is CalculateAreaActivity, 21 is FindDistanceActivity, and any
      // other kind is LocationActivity.
      when(kind){
         18->{
            val handler=target as MapReadyHandler
            val activity=handler.activity as CalculateAreaActivity
            // loaded is set before the permission check, so even without location permission the
            // next tap in onLatLngSelected would start a fresh polygon.
            activity.loaded=true
            val fusedApi=LocationApis.FUSED_API
            val options=ApiOptionsDefaults.NONE
            val settings=ClientSettings.DEFAULT
            val api=LocationClient.API
            val locationClient=LocationClient(activity,activity,api,options,settings)
            val current=handler.activity as CalculateAreaActivity
            // checkSelfPermission returns 0 when the permission is granted; either fine or coarse
            // location is enough. Without both, no listener is registered and map taps get no
            // handler here.
            if(CompatUtils.checkSelfPermission(current,"android.permission.ACCESS_FINE_LOCATION")==0
               ||CompatUtils.checkSelfPermission(current,"android.permission.ACCESS_COARSE_LOCATION")==0){
               locationClient.lastLocation().addOnSuccessListener(MapListenerAdapter(this))
               // Passing this lets the kind-17 handler read this.target and reach the same
               // activity.
               current.mapDelegate.setOnMapClickListener(TaggedDelegate(this,17))
               // Registers two more listeners on the remote map delegate (transactions 31 and 30)
               val map=current.mapDelegate
               val mapCallback=DelegatingAdapter(this,27)
               val proxy:BinderProxyBase=map.delegate as MapDelegateProxy
               try{
                  val stub=ListenerStub(mapCallback)
                  val parcel:Parcel=proxy.obtainData()
                  ParcelHelper.writeBinder(parcel,stub)
                  // A RemoteException is rethrown wrapped in RemoteCallException, so a failed
                  // first registration also skips the second one.
                  proxy.sendTransaction(parcel,31)
               }catch(e:RemoteException){
                  throw RemoteCallException(e)
               }
               val secondMap=current.mapDelegate
               val listenerAdapter=MapListenerAdapter(this)
               val secondProxy:BinderProxyBase=secondMap.delegate as MapDelegateProxy
               try{
                  val stub=ListenerStub(listenerAdapter)
                  val parcel:Parcel=secondProxy.obtainData()
                  ParcelHelper.writeBinder(parcel,stub)
                  secondProxy.sendTransaction(parcel,30)
               }catch(e:RemoteException){
                  throw RemoteCallException(e)
               }
            }
         }
         21->{
            val handler=target as MapReadyHandler
            val activity=handler.activity as FindDistanceActivity
            val fusedApi=LocationApis.FUSED_API
            val options=ApiOptionsDefaults.NONE
            val settings=ClientSettings.DEFAULT
            val api=LocationClient.API
            val locationClient=LocationClient(activity,activity,api,options,settings)
            val current=handler.activity as FindDistanceActivity
            if(CompatUtils.checkSelfPermission(current,"android.permission.ACCESS_FINE_LOCATION")==0
               ||CompatUtils.checkSelfPermission(current,"android.permission.ACCESS_COARSE_LOCATION")==0){
               // In this branch the location result goes to MultiTargetCallback kind 0 and taps go
               // to TaggedListener kind 23.
               locationClient.lastLocation().addOnSuccessListener(MultiTargetCallback(this,0))
               current.map.setOnMapClickListener(TaggedListener(this,23))
            }
         }
         else->{
            val handler=target as MapReadyHandler
            // A finishing or destroyed LocationActivity, or one without a map, gets no location
            // request and no callback.
            if(!(handler.activity as LocationActivity).isFinishing){
               val activity=handler.activity as LocationActivity
               if(!activity.isDestroyed&&activity.map!=null){
                  val fusedApi=LocationApis.FUSED_API
                  val options=ApiOptionsDefaults.NONE
                  val settings=ClientSettings.DEFAULT
                  val api=LocationClient.API
                  val locationClient=LocationClient(activity,activity,api,options,settings)
                  if(CompatUtils.checkSelfPermission(activity,"android.permission.ACCESS_FINE_LOCATION")==0
                     ||CompatUtils.checkSelfPermission(activity,"android.permission.ACCESS_COARSE_LOCATION")==0){
                     // This branch uses MultiTargetCallback kind 1 and sets a map callback,
                     // TaggedListener kind 24, rather than a click listener.
                     locationClient.lastLocation().addOnSuccessListener(MultiTargetCallback(this,1))
                     activity.map.setMapCallback(TaggedListener(this,24))
                  }
               }
            }
         }
      }
   }
   override fun onPurchasesUpdated(outcome:BillingOutcome,list:List<*>?){
      // Only the first purchase in the list is examined. The call proceeds only when the response
      // code is 0 and that purchase's a() returns 1.
      if(outcome.responseCode==0&&list!=null&&!list.isEmpty()&&(list[0] as Purchase).a()==1){
         val activity=target as DigitalMainActivity
         // The confirmation runs before the c() check, so it also runs for a purchase where c() is
         // already true.
         DigitalMainActivity.onPurchaseConfirmed(activity.applicationContext)
         val purchase=list[0] as Purchase
         if(!purchase.c()){
            // A null b() throws here, before any acknowledgement, toast or analytics.
            val token=purchase.b()?:throw IllegalArgumentException("Purchase token must be set")
            val params=AcknowledgeParams();params.purchaseToken=token
            activity.billingClient.acknowledge(params,activity.acknowledgeListener)
            val locale=Locale.getDefault()
            val language=locale.language
            // The text follows the default locale's language code, and English covers every other
            // language. A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity,
               if(language=="tr")"Abonelik do\u011fruland\u0131"
               else if(language=="de")"Abonnement best\u00e4tigt"
               else if(language=="it")"Abbonamento verificato"
               else if(language=="es")"Suscripci\u00f3n verificada"
               else if(language=="fr")"Abonnement v\u00e9rifi\u00e9"
               else if(language=="pt")"Assinatura verificada" else "Subscription verified",0).show()
            activity.analytics=FirebaseAnalytics.getInstance(activity.applicationContext)
            val bundle=Bundle()
            // The value stored under "country_code" is locale.language, for example "de".
            bundle.putString("country_code",locale.language)
            activity.analytics.a(bundle,"SUBSING")
            val applicationContext=activity.applicationContext
            val logger=com.facebook.appevents.l(applicationContext,null)
            // The event is skipped while CrashGuard reports the logger as crashing. Any Throwable
            // from d goes to handleCrash and is not passed on to the billing callback.
            if(!CrashGuard.isCrashing(logger)){
               try{
                  logger.d(null,"SUBSING")
               }catch(e:Throwable){
                  CrashGuard.handleCrash(logger,e)
               }
            }
         }
      }
   }
   /**
    * A null package name throws with the Dagger-style message instead of returning null.
    */
   override fun get():Any=((target as ContextModule).context as Context).packageName?:throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
   override fun setFlags(flags:Int)= ContentInfoHelper.setFlags((target as ContentInfo.Builder),flags)
   /**
    * billingConnecting is cleared first on every outcome. retryCount is shared with
    * onBillingServiceDisconnected, so failures from both paths count toward the same limit.
    */
   override fun onBillingSetupFinished(outcome:BillingOutcome){
      val activity=(target as SpeedTextActivity);activity.billingConnecting = false
      // Failures retry after 3000 ms only while the count is below 3. The first failure makes it 1
      // and retries, the second makes it 2 and retries, and the third makes it 3 and stops.
      if(outcome.responseCode!=0){activity.retryCount++;if(activity.retryCount<3) Handler(Looper.getMainLooper()).postDelayed(RecordActionRunnable(activity,3),3000);return}
      activity.retryCount=0
      val query=QueryParamsBuilder(0);query.productType="subs"
      // Success resets the counter and queries "subs" purchases. The reply goes to ActionCallback
      // kind 18, not to this instance.
      activity.billingClient.queryPurchases(query.build(),ActionCallback(this,18))
   }
   override fun onQueryPurchasesResponse(outcome:BillingOutcome,list:List<*>){
      // No response code is checked here; only an empty list or a first purchase whose a() is not
      // 1 stops it. The two static flags are set app-wide and are not reset on this path.
      if(list.isEmpty()||(list[0] as Purchase).a()!=1)return;DigitalMainActivity.premiumFlag=1;AlaramSpeedActivity.recordingState=1
      val purchase=list[0] as Purchase
      if(!purchase.c()){val token=purchase.b()?:throw IllegalArgumentException("Purchase token must be set");val params=AcknowledgeParams();params.purchaseToken=token
         // In this path target is a DelegatingAdapter around an AlaramSpeedActivity, whose billing
         // client does the acknowledgement.
         val activity=(target as DelegatingAdapter).target as AlaramSpeedActivity
         activity.billingClient.acknowledge(params, activity.acknowledgeListener)
      }
   }
   @Throws(MuxerException::class)
   override fun writeSampleData(token:TrackToken,buffer: ByteBuffer,info:MediaCodec.BufferInfo)=(target as NavigationController).writeSampleData(token,buffer,info)
   override fun onCameraIdle(){
      val activity=target as EventChartActivity
      // Once the camera stops, this hands touch interception back to the content view's parent. If
      // the view or its parent is null, nothing happens.
      if(activity.contentView!=null)if(activity.contentView!!.parent!=null)activity.contentView!!.parent.requestDisallowInterceptTouchEvent(false)
   }
   override fun onBillingServiceDisconnected(){
      // A disconnect counts toward the shared retry limit of 3 and retries with
      // RecordActionRunnable kind 2 instead of kind 3.
      val activity=(target as SpeedTextActivity);activity.billingConnecting = false;activity.retryCount++
      if(activity.retryCount<3) Handler(Looper.getMainLooper()).postDelayed(RecordActionRunnable(activity,2),3000)
   }
   override fun onAudioSinkError(error:Exception){
      Assertions.logError("MediaCodecAudioRenderer","Audio sink error",error)
      val dispatcher:RouteProvider=(target as AudioRenderer).eventDispatcher
      // If the dispatcher has no handler, the error is only logged and no DispatchTask is posted.
      val handler=dispatcher.handler as Handler?
      handler?.post(DispatchTask(dispatcher,error,4))
   }
   // Sends a one-way cancel transaction; a dead remote end is ignored
   override fun onCanceled(){
      val callback=target as CancelCallback
      try{
         // Only a RemoteException is caught. A target that is not a CancelCallbackProxy throws
         // ClassCastException to the caller.
         val proxy:BinderProxyBase=callback as CancelCallbackProxy
         val parcel:Parcel=proxy.obtainData()
         try{
            // The last argument, 1, is IBinder.FLAG_ONEWAY, and no reply parcel is passed. The
            // inner finally recycles the parcel even when transact throws.
            proxy.remote.transact(2,parcel,null,1)
         }finally{
            parcel.recycle()
         }
      }catch(e:RemoteException){
         return
      }
   }
   /**
    * The middle argument is 1 for a MediaCodec.CodecException and 0 for any other error. The
    * message may be null.
    */
   override fun onFailure(error:Throwable):Unit = if(error is MediaCodec.CodecException){
      ((target as DelegatingAdapter).target as MediaEncoder).reportError(error.message, 1,error)
   }else{
      ((target as DelegatingAdapter).target as MediaEncoder).reportError(error.message, 0, error)
   }
   override fun onSuccess(result:Any?){
      // The cast is the only effect: a null or Void result passes, and any other object throws
      // ClassCastException.
      result as Void?
   }
   override fun sendWriteRequest(timeUs:Long,length:Long){
      val session=target as TransferSession
      // timeUs must be at least 0 or exactly -9223372036854775807. length must be positive or -1;
      // for example, a length of 0 fails with "Invalid file size = 0".
      Assertions.checkArgument(timeUs>=0L || timeUs==-9223372036854775807L);Assertions.checkArgumentWithMessage("Invalid file size = $length",length>0L||length==-1L)
      val writer=session.writer
      // The request is queued only while the writer's thread is alive; otherwise the state check
      // throws before any message is built.
      Assertions.checkStateWithMessage("Internal thread is dead.", writer.thread.isAlive)
      val handlerWrapper=writer.handler
      val message=HandlerWrapper.obtainPooledMessage()
      // The message has what 4, both args 0, and the (timeUs, length) pair as its object. It is
      // sent through a pooled wrapper, not directly.
      message.message=handlerWrapper.handler.obtainMessage(4,0,0,Pair(timeUs,length))
      message.sendToTarget()
   }
   // AVIF needs API 34 and HEIC/HEIF API 26; the other listed image types are always handled
   override fun supportsFormat(format:TrackFormat):Int= if(format.sampleMimeType==null||!MimeTypeUtil.isImage(format.sampleMimeType)){RendererSupport.create(0, 0, 0, 0)}else{
      val mimeType=format.sampleMimeType?: throw NullPointerException()
      val support=when(mimeType){
         "image/avif"->if(AppConfig.sdkInt<34)-1 else 0
         "image/bmp","image/jpeg","image/png","image/webp"->0
         "image/heic","image/heif"->if(AppConfig.sdkInt<26)-1 else 0
         else->-1
      }
      if(support==-1) RendererSupport.create(1, 0, 0, 0) else RendererSupport.create(4, 0, 0, 0)
   }
   // Returns the one available provider declared in the manifest services, or null if none or more than one is available
   @Throws(PackageManager.NameNotFoundException::class)
   fun getCredentialProviders(): CredentialService? {
      val activity:Context=target as Activity
      // GET_META_DATA is needed because without it each ServiceInfo.metaData would come back empty
      // and no provider key could be read.
      val packageInfo:PackageInfo = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_META_DATA or PackageManager.GET_SERVICES)
      val list = ArrayList<String>()
      val services:Array<ServiceInfo>? = packageInfo.services
      if (services != null) {
         for (info:ServiceInfo in services) {
            val metaData:BaseBundle? = info.metaData
            if (metaData != null) {
               val provider = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
               if (provider != null) {
                  list.add(provider)
               }
            }
         }
      }
      val providers = ListUtils.toList(list)
      if (providers.isEmpty()) {
         return null
      }
      var found: CredentialService? = null
      for (name in providers as List<String>) {
         try {
            // Each provider class needs a public constructor taking a Context. A class that fails
            // to load or construct, or is not a CredentialService, is skipped silently by the
            // catch.
            val instance = Class.forName(name).getConstructor(Context::class.java).newInstance(activity)
            val provider = instance as CredentialService
            if (!provider.isAvailableOnDevice()) {
               continue
            }
            if (found == null) {
               found = provider
               continue
            }
            // This is reached only by a second available provider. After the log, control leaves
            // the try and returns null. For example, with providers A (throws), B (available) and
            // C (available), the result is null.
            Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
         } catch (e: Throwable) {
            continue
         }
         return null
      }
      return found
   }
   /**
    * Kind 4 wraps the holder's Application. Every other kind passes Defaults.instance through
    * Guards.verify first and then pairs it with the DelegatingAdapter target.
    */
   override fun create(): Any = when(kind){4->ApplicationInstance((target as ApplicationHolder).application as Application)else->{val instance=Defaults.instance;Guards.verify(instance);ModuleInstance(target as DelegatingAdapter,instance)}}
}
