/*
 * Holds team counts, referrer details, fan counts and four lists of Teamlist members. Some fields
 * are public and also have accessors, while others are private and reached only through accessors,
 * but every accessor just reads or writes its field. Unset lists stay null.
 */
package com.zalmetor.app.bean;

import java.util.List;

public class TeamListBean {

    /**
     * Public and also reachable through getTeam1_num and setTeam1_num, so direct writes and setter
     * calls change the same value.
     */
    public String team1_num;
    public String team2_num;
    public String is_referrer;
    public String referrer_nickname;
    public String referrer_phone;
    public String referrer_avatar;
    public String verify_status;
    /**
     * Private, so only getTeam_list_today and setTeam_list_today reach it; the setter stores the
     * given list without copying.
     */
    private List<Teamlist> team_list_today;
    private List<Teamlist> team_list_yesterday;
    /**
     * The fan counts have no accessors and are reached only as public fields.
     */
    public String fans_num;
    public String fans_num_today;
    public String fans_num_yesterday;


    public List<Teamlist> getTeam_list_today() {
        return team_list_today;
    }

    public void setTeam_list_today(List<Teamlist> team_list_today) {
        this.team_list_today = team_list_today;
    }

    public List<Teamlist> getTeam_list_yesterday() {
        return team_list_yesterday;
    }

    public void setTeam_list_yesterday(List<Teamlist> team_list_yesterday) {
        this.team_list_yesterday = team_list_yesterday;
    }

    public String getTeam1_num() {
        return team1_num;
    }

    public void setTeam1_num(String team1_num) {
        this.team1_num = team1_num;
    }

    public String getTeam2_num() {
        return team2_num;
    }

    public void setTeam2_num(String team2_num) {
        this.team2_num = team2_num;
    }

    /**
     * Declared between methods, which Java allows with no effect on behaviour; teamlist1 and
     * teamlist2 are lists separate from the today and yesterday ones.
     */
    private List<Teamlist> teamlist1;

    public List<Teamlist> getTeamlist1() {
        return teamlist1;
    }

    public void setTeamlist1(List<Teamlist> teamlist1) {
        this.teamlist1 = teamlist1;
    }

    public List<Teamlist> getTeamlist2() {
        return teamlist2;
    }

    public void setTeamlist2(List<Teamlist> teamlist2) {
        this.teamlist2 = teamlist2;
    }

    private List<Teamlist> teamlist2;

    /**
     * Static nested and made only of public text fields, so it can be built without a
     * TeamListBean; counts such as order_num and referrer_num stay strings.
     */
    public static class Teamlist {
        public String uid;
        public String is_buy;
        public String phone;
        public String avatar;
        public String name;
        public String amount_last_finish;
        public String amount_current;
        public String group_icon;
        public String order_num;
        public String register_time;
        public String referrer_num;
        public String amount_today;
        public String verify_status;
        public String group_name;
        public String group_id;
    }
}
