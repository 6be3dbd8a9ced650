/*
 * Manages the single-picture area of PublishReplyDialog, switching between "add" buttons (picView,
 * picLine) and a preview (chosePic). The views are injected from the dialog when the object is
 * built. Camera and gallery taps log an event, prepare TakePicUtils and launch the picker. The
 * result must be passed in through onActivityResult, which previews a non-empty path and stores it
 * as the view model summary. The view model's selected flag follows whichever state is showing.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.takepicUtils.PictureBean;
import com.cyrabex.near.takepicUtils.TakePicUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class DialogChosePicView {

    View picView;
    View picLine;
    View chosePic;
    SimpleDraweeView choseIVPic;
    private PublishReplyDialog dialog;
    private Context context;
    private String path="";

    public DialogChosePicView(PublishReplyDialog dialog,Context context){
        this.dialog=dialog;
        this.context=context;
        ButterKnife.inject(this,dialog);
    }

    void clickCamera(){
        MobclickAgent.onEvent(context,"topic_post_takephoto");
        prepareForPicker();
        TakePicUtils.getInstance().takePhoto();
    }

    void clickPic(){
        MobclickAgent.onEvent(context,"topic_post_addpic");
        prepareForPicker();
        TakePicUtils.getInstance().choosePicture();
    }

    void clickClear(){
        MobclickAgent.onEvent(context,"topic_post_delpic");
        resetPicView();
    }

    /**
     * Keeps the picture flag in step with the preview before the picker opens, so a cancelled
     * pick leaves a shown picture marked. An existing upload token triggers a topic reload.
     */
    private void prepareForPicker(){
        // TakePicUtils is initialised before takePhoto or choosePicture is called on the same
        // shared instance.
        TakePicUtils.getInstance().init(context,1);
        if(dialog != null && dialog.getViewModel() != null){
            dialog.getViewModel().setSelected(chosePic.getVisibility() == View.VISIBLE);
        }
        // A pending upload token makes the dialog reload its topic before the picker opens.
        if(dialog.getUploadToken() != null){
            dialog.reloadTopic();
        }
    }

    /**
     * Returns to the add state and clears the view model's selected flag and tag.
     */
    public void resetPicView(){
        picView.setVisibility(View.VISIBLE);
        picLine.setVisibility(View.VISIBLE);
        chosePic.setVisibility(View.GONE);
        if(dialog != null && dialog.getViewModel() != null){
            dialog.getViewModel().setSelected(false);
            dialog.getViewModel().setTag("");
        }
    }

    public void showPic(Uri uri){
        // A null URI is ignored and leaves the current state unchanged.
        if(uri != null){
            picView.setVisibility(View.GONE);
            picLine.setVisibility(View.GONE);
            chosePic.setVisibility(View.VISIBLE);
            choseIVPic.setImageURI(uri);
            if(dialog != null && dialog.getViewModel() != null){
                dialog.getViewModel().setSelected(true);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PictureBean pictureBean = TakePicUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        // Only a result with a non-null, non-empty path changes the preview. Otherwise the area
        // stays as it was.
        if(pictureBean != null && pictureBean.getPath() != null && !pictureBean.getPath().equals("")){
            showPic(Uri.fromFile(new File(pictureBean.getPath())));
            dialog.getViewModel().setSummary(pictureBean.getPath());
        }
    }
}
