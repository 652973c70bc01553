/*
 * Lists choice strings for the announcement's target and, on a tap, saves the choice in static
 * fields of AddAnnouncementsActivity. The activity's currNum chooses which list the tapped
 * position indexes, and the result goes to the static fullObject. setTitle and setReleaseObject
 * must be called before any tap, because the click handler writes the title and hides
 * releaseObject.
 */
package myyb.jxrj.com.adapter.educational;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;

import static myyb.jxrj.com.activity.educational.AddAnnouncementsActivity.TITLE;
import static myyb.jxrj.com.activity.educational.AddAnnouncementsActivity.courseList;
import static myyb.jxrj.com.activity.educational.AddAnnouncementsActivity.currNum;
import static myyb.jxrj.com.activity.educational.AddAnnouncementsActivity.fullObject;
import static myyb.jxrj.com.activity.educational.AddAnnouncementsActivity.list5;
import static myyb.jxrj.com.activity.educational.AddAnnouncementsActivity.list7;
import static myyb.jxrj.com.activity.educational.AddAnnouncementsActivity.teacherList;

/**
 * 添加公告
 */
public class AddAnnounAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * View that is hidden once a choice is made; it is supplied by setReleaseObject.
     */
    private View releaseObject;//发布对象
    private TextView title;
    /**
     * The starting value -1 matches no row, so no check icon shows until a row is tapped or
     * setCurrPoistion is called.
     */
    private int currPoistion=-1;//记录当前选择的position


    public void setReleaseObject(View releaseObject) {
        this.releaseObject = releaseObject;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public void setCurrPoistion(int currPoistion) {
        this.currPoistion = currPoistion;
    }

    public AddAnnounAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        // Only the chosen row shows the icon; the notifyDataSetChanged call in the click handler
        // rebinds every row, so the old mark is cleared.
        if (helper.getLayoutPosition()==currPoistion){
            helper.setVisible(R.id.icon,true);
        }else {
            helper.setVisible(R.id.icon,false);
        }
        helper.setText(R.id.text,item);
        helper.setOnClickListener(R.id.text, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currPoistion=helper.getLayoutPosition();

                // currNum 4 or 5 puts TITLE after the item, 6 or 7 puts it before, and any other
                // value shows the item alone; e.g. item "A" with currNum 6 gives TITLE + "A".
                if (currNum == 4 || currNum == 5) {
                    title.setText(item + TITLE);
                } else if (currNum == 6 || currNum == 7) {
                    title.setText(TITLE + item);
                } else {
                    title.setText(item);
                }
                notifyDataSetChanged();

                // The tapped position indexes the activity's list for this currNum, so that list
                // must follow this adapter's order; a currNum outside 0 to 7 leaves fullObject
                // unchanged.
                switch (currNum){
                    case 0:
                        fullObject="0";
                        break;
                    case 1:
                        fullObject="0";
                        break;
                    case 2:
                        fullObject=courseList.get(helper.getLayoutPosition()).getId()+"";

                        break;
                    case 3:
                        fullObject=teacherList.get(helper.getLayoutPosition()).getId()+"";
                        break;
                    case 4:
                        fullObject=list5.get(helper.getLayoutPosition());
                        break;
                    case 5:
                        // Only positions 0 to 3 set a value here, e.g. position 2 gives "15"; a
                        // higher position keeps the previous fullObject.
                        if (helper.getLayoutPosition()==0){
                            fullObject="5";
                        } else if (helper.getLayoutPosition()==1){
                            fullObject="7";
                        } else if (helper.getLayoutPosition()==2){
                            fullObject="15";
                        } else if (helper.getLayoutPosition()==3){
                            fullObject="30";
                        }

                        break;
                    case 6:
                        fullObject=list7.get(helper.getLayoutPosition());
                        break;
                    case 7:
                        fullObject=list7.get(helper.getLayoutPosition());
                        break;
                }
                releaseObject.setVisibility(View.GONE);
            }
        });
    }
}
