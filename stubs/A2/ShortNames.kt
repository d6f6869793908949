// Short (minified) names for ExoPlayer's media sources, kept as the app's code names them: a_2
// (BaseMediaSource), C_2 (MergingMediaSource) and S_2 (a SingleSampleMediaSource of a subtitle).
package A2

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.P_2
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

typealias a_2 = BaseMediaSource

typealias C_2 = MergingMediaSource

fun S_2(subtitle: P_2, dataSourceFactory: DataSource.Factory, policy: LoadErrorHandlingPolicy): a_2 =
    SingleSampleMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(policy)
        .createMediaSource(subtitle.a, C.TIME_UNSET)
