// Stands in for the Google Play services map engine behind play-services-maps' CameraUpdateFactory (the engine ships
// in the Play services app, which can't be had here): each update is a move of the camera position, applied by the
// stand-in CameraPositionState.move. The updates the app does not build throw.
package com.google.maps.android.compose

import android.content.res.Resources
import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.sinh
import kotlin.math.tan

internal object CameraEngine : ICameraUpdateFactoryDelegate {
    private fun update(move: (CameraPosition) -> CameraPosition): IObjectWrapper = ObjectWrapper.wrap(move)

    private fun at(target: LatLng, zoom: Float) = update { CameraPosition(target, zoom, it.tilt, it.bearing) }

    private fun mercatorY(latitude: Double) = ln(tan(PI / 4 + Math.toRadians(latitude) / 2))

    override fun newCameraPosition(position: CameraPosition) = update { position }
    override fun newLatLng(target: LatLng) = update { CameraPosition(target, it.zoom, it.tilt, it.bearing) }
    override fun newLatLngZoom(target: LatLng, zoom: Float) = at(target, zoom)
    override fun zoomTo(zoom: Float) = update { CameraPosition(it.target, zoom, it.tilt, it.bearing) }
    override fun zoomBy(amount: Float) = update { CameraPosition(it.target, it.zoom + amount, it.tilt, it.bearing) }
    override fun zoomIn() = zoomBy(1f)
    override fun zoomOut() = zoomBy(-1f)

    /**
     * The bounds' centre (in Mercator space) at the largest zoom (2..21) whose view of [width] x [height] px, less
     * [padding] on each side, holds the bounds; the world is 256 dp wide at zoom 0.
     */
    override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int): IObjectWrapper {
        val worldPx = 256 * Resources.getSystem().displayMetrics.density
        val lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude).let { if (it < 0) it + 360 else it }
        val northY = mercatorY(bounds.northeast.latitude)
        val southY = mercatorY(bounds.southwest.latitude)
        val zoomX = log2((width - 2 * padding) / (worldPx * lngSpan / 360))
        val zoomY = log2((height - 2 * padding) / (worldPx * (northY - southY) / (2 * PI)))
        val centre = LatLng(Math.toDegrees(atan(sinh((northY + southY) / 2))), bounds.southwest.longitude + lngSpan / 2)
        return at(centre, minOf(zoomX, zoomY).toFloat().coerceIn(2f, 21f))
    }

    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int): IObjectWrapper =
        throw UnsupportedOperationException("a map size is needed")
    override fun scrollBy(x: Float, y: Float): IObjectWrapper = throw UnsupportedOperationException("no map to scroll")
    override fun zoomByWithFocus(amount: Float, x: Int, y: Int): IObjectWrapper =
        throw UnsupportedOperationException("no map to focus")

    override fun asBinder(): IBinder? = null
}
