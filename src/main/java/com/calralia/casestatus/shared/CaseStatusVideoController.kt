package com.calralia.casestatus.shared

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.calralia.casestatus.databinding.ViewCaseStatusVideoPlayerBinding
import com.calralia.casestatus.models.Video
import com.calralia.casestatus.util.setVisible

/**
 * Plays a status video in a [CaseStatusVideoPlayerView]: the view shows its thumbnail and play
 * button until tapped, then the player, with a spinner while loading and an error mark when the
 * video cannot be played. One player serves one screen: [create] it with the screen, [pause] it
 * when the screen pauses, [reset] it when there is no video and [destroy] it with the view.
 */
class CaseStatusVideoController(private val context: Context) {
    private var player: ExoPlayer? = null
    private var playerView: CaseStatusVideoPlayerView? = null

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            playerView?.binding?.videoProgress?.setVisible(playbackState == Player.STATE_BUFFERING)
        }

        override fun onPlayerError(error: PlaybackException) {
            playerView?.binding?.let {
                it.videoProgress.setVisible(false)
                it.video.setVisible(false)
                it.videoError.setVisible(true)
            }
        }
    }

    /** Builds the player, to be used on [activity]'s main thread. */
    fun create(activity: FragmentActivity) {
        player = ExoPlayer.Builder(context).setLooper(activity.mainLooper).build().also { it.addListener(listener) }
    }

    /** Shows [video] in [view], ready to play on a tap. */
    fun setupPlayerView(video: Video, view: CaseStatusVideoPlayerView) {
        reset()
        playerView = view
        val url = video.url ?: return
        view.binding.apply {
            showIdle(this)
            view.setOnClickListener {
                val player = player ?: return@setOnClickListener
                videoThumbnail.setVisible(false)
                videoPlay.setVisible(false)
                videoError.setVisible(false)
                this.video.setVisible(true)
                this.video.player = player
                player.setMediaItem(MediaItem.fromUri(url))
                player.prepare()
                player.play()
            }
        }
    }

    fun pause() {
        player?.pause()
    }

    /** Stops playback and returns the view, if any, to its idle look. */
    fun reset() {
        player?.stop()
        player?.clearMediaItems()
        playerView?.binding?.let {
            it.video.player = null
            showIdle(it)
        }
        playerView = null
    }

    fun destroy() {
        reset()
        player?.removeListener(listener)
        player?.release()
        player = null
    }

    private fun showIdle(binding: ViewCaseStatusVideoPlayerBinding) {
        binding.video.visibility = View.INVISIBLE
        binding.videoThumbnail.setVisible(true)
        binding.videoPlay.setVisible(true)
        binding.videoProgress.setVisible(false)
        binding.videoError.setVisible(false)
    }
}
